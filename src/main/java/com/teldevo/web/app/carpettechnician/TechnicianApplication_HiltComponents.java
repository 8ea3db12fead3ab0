/*
 * Declares the application's Dagger component tree: a singleton root and nested subcomponents for
 * the activity-retained, activity, ViewModel, view, fragment, view-with-fragment and service
 * levels. SingletonC parents ActivityRetainedC and ServiceC, ActivityRetainedC parents ActivityC
 * and ViewModelC, ActivityC parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC.
 * Each parent installs a builder module that names the child as a subcomponent and binds the
 * child's Builder to the matching Hilt builder interface. Hilt's runtime managers reach those
 * builders through the entry-point interfaces each parent implements. A child sees every binding
 * of its ancestors, but never the reverse.
 */
package com.teldevo.web.app.carpettechnician;

import com.teldevo.web.app.carpettechnician.di.ApiModule;
import com.teldevo.web.app.carpettechnician.di.AppModule;
import com.teldevo.web.app.carpettechnician.di.DataBaseModule;
import com.teldevo.web.app.carpettechnician.network.NetworkModule;
import com.teldevo.web.app.carpettechnician.ui.AddItemToInvoiceFragment_GeneratedInjector;
import com.teldevo.web.app.carpettechnician.ui.CollectionListFragment_GeneratedInjector;
import com.teldevo.web.app.carpettechnician.ui.CompleteOrderFragment_GeneratedInjector;
import com.teldevo.web.app.carpettechnician.ui.CreateCustomerFragment_GeneratedInjector;
import com.teldevo.web.app.carpettechnician.ui.CreateFactorFragment_GeneratedInjector;
import com.teldevo.web.app.carpettechnician.ui.CustomerOrderHistoryFragment_GeneratedInjector;
import com.teldevo.web.app.carpettechnician.ui.CustomerSignFragment_GeneratedInjector;
import com.teldevo.web.app.carpettechnician.ui.DeliveryFragment_GeneratedInjector;
import com.teldevo.web.app.carpettechnician.ui.DeliveryListFragment_GeneratedInjector;
import com.teldevo.web.app.carpettechnician.ui.EditCustomerFragment_GeneratedInjector;
import com.teldevo.web.app.carpettechnician.ui.EditInvoiceFragment_GeneratedInjector;
import com.teldevo.web.app.carpettechnician.ui.HomeFragment_GeneratedInjector;
import com.teldevo.web.app.carpettechnician.ui.InvoiceDetailFragment_GeneratedInjector;
import com.teldevo.web.app.carpettechnician.ui.MyInvoiceFragment_GeneratedInjector;
import com.teldevo.web.app.carpettechnician.ui.OrderDetailFragment_GeneratedInjector;
import com.teldevo.web.app.carpettechnician.ui.PrintInvoiceFragment_GeneratedInjector;
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogAddDescription_GeneratedInjector;
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogAddNewValue_GeneratedInjector;
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogCall_GeneratedInjector;
import com.teldevo.web.app.carpettechnician.viewModel.BaseInfoViewModel_HiltModules;
import com.teldevo.web.app.carpettechnician.viewModel.CompleteOrderViewModel_HiltModules;
import com.teldevo.web.app.carpettechnician.viewModel.CustomerViewModel_HiltModules;
import com.teldevo.web.app.carpettechnician.viewModel.DeliveryAddressViewModel_HiltModules;
import com.teldevo.web.app.carpettechnician.viewModel.HomeViewModel_HiltModules;
import com.teldevo.web.app.carpettechnician.viewModel.InvoiceViewModel_HiltModules;
import com.teldevo.web.app.carpettechnician.viewModel.LoginViewModel_HiltModules;
import com.teldevo.web.app.carpettechnician.viewModel.OrderViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A collection of components that was generated by Hilt for {@code TechnicianApplication}.
 */
public final class TechnicianApplication_HiltComponents {
  /**
   * Installed in SingletonC, this declares ServiceC as its child and exposes the child's builder
   * under the Hilt interface ServiceComponentBuilder.
   */
  @Module(
      subcomponents = ServiceC.class 
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, this makes ActivityRetainedC a child of the root, so every retained
   * component can use singleton bindings.
   */
  @Module(
      subcomponents = ActivityRetainedC.class 
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, this makes ActivityC one level below the retained component,
   * so the activity graph sees the ViewModel key modules.
   */
  @Module(
      subcomponents = ActivityC.class 
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so a ViewModelC sees retained and
   * singleton bindings but nothing at activity level.
   */
  @Module(
      subcomponents = ViewModelC.class 
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, this attaches ViewC below the activity component.
   */
  @Module(
      subcomponents = ViewC.class 
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, this attaches FragmentC, so fragments can use activity, retained and
   * singleton bindings.
   */
  @Module(
      subcomponents = FragmentC.class 
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, this attaches ViewWithFragmentC, the deepest level of the tree.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class 
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * The private constructor stops instantiation; the outer class only holds the nested modules and
   * components.
   */
  private TechnicianApplication_HiltComponents() {
  }

  @Component(
      modules = {
          ApiModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          DataBaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements TechnicianApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Sits between the root and activities; Hilt keeps this component across activity configuration
   * changes. It holds the KeyModule of all eight ViewModels, so factories created below it can
   * tell which ViewModel classes are injectable. A ViewModel whose KeyModule is missing here is
   * not built by the Hilt factory. The lifecycle module and entry point give Hilt access to this
   * component's lifecycle.
   */
  @Subcomponent(
      modules = {
          BaseInfoViewModel_HiltModules.KeyModule.class,
          CompleteOrderViewModel_HiltModules.KeyModule.class,
          CustomerViewModel_HiltModules.KeyModule.class,
          DeliveryAddressViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InvoiceViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          OrderViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // SingletonC's builder module binds this builder, and Hilt obtains it through the builder
    // entry point that SingletonC implements.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * The activity-level component. Only LoginActivity, MainActivity and SplashActivity have
   * injector interfaces here, so another activity class added to the app needs its own injector
   * listed. The view-model factory entry points give these activities and their fragments default
   * ViewModel factories that can see the keys from ActivityRetainedC. Its builder modules make it
   * the parent of FragmentC and ViewC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      GeneratedComponent {
    // Reached through the ActivityComponentBuilderEntryPoint that ActivityRetainedC implements.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Built by Hilt's ViewModel factory when it creates an injectable ViewModel. Each BindsModule
   * here maps one ViewModel class to its provider, and the factory reads that map through
   * ViewModelFactoriesEntryPoint. All eight ViewModels listed here also appear among
   * ActivityRetainedC's KeyModules; a new ViewModel needs both entries.
   */
  @Subcomponent(
      modules = {
          BaseInfoViewModel_HiltModules.BindsModule.class,
          CompleteOrderViewModel_HiltModules.BindsModule.class,
          CustomerViewModel_HiltModules.BindsModule.class,
          DeliveryAddressViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InvoiceViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          OrderViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound by ViewModelCBuilderModule in ActivityRetainedC, so its parent is the retained
    // component, not the activity.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Has no modules and injects no types, so a view component sees only the bindings inherited from
   * ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Reached through ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * The fragment-level component. It injects nineteen types: sixteen fragments from the ui package
   * and three dialogs from ui.dialog; a fragment not listed among these injectors gets no
   * injection. FragmentEntryPoint supplies fragment ViewModel factories, and the
   * view-with-fragment entry point lets views inside a fragment build a ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements AddItemToInvoiceFragment_GeneratedInjector,
      CollectionListFragment_GeneratedInjector,
      CompleteOrderFragment_GeneratedInjector,
      CreateCustomerFragment_GeneratedInjector,
      CreateFactorFragment_GeneratedInjector,
      CustomerOrderHistoryFragment_GeneratedInjector,
      CustomerSignFragment_GeneratedInjector,
      DeliveryFragment_GeneratedInjector,
      DeliveryListFragment_GeneratedInjector,
      EditCustomerFragment_GeneratedInjector,
      EditInvoiceFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      InvoiceDetailFragment_GeneratedInjector,
      MyInvoiceFragment_GeneratedInjector,
      OrderDetailFragment_GeneratedInjector,
      PrintInvoiceFragment_GeneratedInjector,
      DialogAddDescription_GeneratedInjector,
      DialogAddNewValue_GeneratedInjector,
      DialogCall_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Reached through FragmentComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A leaf with no modules; it inherits bindings from FragmentC up to the root.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached through ViewWithFragmentComponentBuilderEntryPoint on FragmentC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A direct child of SingletonC, so a service sees singleton bindings only, never activity,
   * fragment or ViewModel ones.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Reached through ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }
}
