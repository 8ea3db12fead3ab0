parcelable android.os.Bundle;
parcelable android.graphics.Bitmap;
interface com.calsadex.sdk.system.aidl.INetManager;
