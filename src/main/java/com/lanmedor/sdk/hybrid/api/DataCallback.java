package com.lanmedor.sdk.hybrid.api;

/**
 * Callback of the device jobs: what was read, an error code or nothing, as each job says.
 */
public interface DataCallback {
    /**
     * Arguments are positional and untyped; callers cast them by each job's stated order.
     */
    void onDataInserted(Object... args);
}
