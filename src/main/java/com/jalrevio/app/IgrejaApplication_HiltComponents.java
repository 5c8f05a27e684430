/*
 * Declares the application's dependency-injection component tree for Dagger and Hilt. There is one
 * singleton root, an activity-retained child, and below it the activity, ViewModel, fragment, view
 * and service components. Each nested abstract class is a component whose interfaces name the
 * classes it injects and the entry points Hilt's managers call. Each small module at the bottom
 * binds a component's own builder to Hilt's generic builder type. Components are built downward
 * from the root: retained and service components from the root, activity and ViewModel components
 * from the retained one, fragment and view components from the activity one, and
 * view-with-fragment components from the fragment one.
 */
package com.jalrevio.app;

import com.jalrevio.core.BaseActivity_GeneratedInjector;
import com.jalrevio.core.activities.carteirinhamembro.CarteirinhaMembroViewModel_HiltModules;
import com.jalrevio.core.activities.conta.AtualizaDadosFragment_GeneratedInjector;
import com.jalrevio.core.activities.conta.ConfiguracoesActivity_GeneratedInjector;
import com.jalrevio.core.activities.conta.LoginActivity_GeneratedInjector;
import com.jalrevio.core.activities.conta.UsuarioViewModel_HiltModules;
import com.jalrevio.core.activities.conta.cadastro.CadastroActivity_GeneratedInjector;
import com.jalrevio.core.activities.conta.cadastro.CadastroViewModel_HiltModules;
import com.jalrevio.core.activities.conta.cartoesusuario.CartoesUsuarioActivity_GeneratedInjector;
import com.jalrevio.core.activities.conta.cartoesusuario.CartoesUsuarioViewModel_HiltModules;
import com.jalrevio.core.activities.conta.contausuario.ContaActivity_GeneratedInjector;
import com.jalrevio.core.activities.conta.contausuario.ContaViewModel_HiltModules;
import com.jalrevio.core.activities.conta.contausuario.notes.ListOfNoteActivity_GeneratedInjector;
import com.jalrevio.core.activities.conta.contausuario.notes.NoteActivity_GeneratedInjector;
import com.jalrevio.core.activities.conta.contausuario.notes.SermonNotesViewModel_HiltModules;
import com.jalrevio.core.activities.conta.excluir_conta.DeleteAccountViewModel_HiltModules;
import com.jalrevio.core.activities.conta.excluir_conta.SenhaExclusaoActivity_GeneratedInjector;
import com.jalrevio.core.activities.conta.recuperarsenha.RecuperarSenhaActivity_GeneratedInjector;
import com.jalrevio.core.activities.conta.recuperarsenha.RecuperarSenhaViewModel_HiltModules;
import com.jalrevio.core.activities.conta.verify.VerifyEmailActivity_GeneratedInjector;
import com.jalrevio.core.activities.conta.verify.VerifyEmailViewModel_HiltModules;
import com.jalrevio.core.activities.cultos.CultoAoVivoActivity_GeneratedInjector;
import com.jalrevio.core.activities.cultos.SermonNoteFragment_GeneratedInjector;
import com.jalrevio.core.activities.devocional.DevocionalActivity_GeneratedInjector;
import com.jalrevio.core.activities.ebd.EBDActivity_GeneratedInjector;
import com.jalrevio.core.activities.ebd.EDBListaActivity_GeneratedInjector;
import com.jalrevio.core.activities.ebd.EDBViewModel_HiltModules;
import com.jalrevio.core.activities.eventos.EventoActivityViewModel_HiltModules;
import com.jalrevio.core.activities.eventos.EventoActivity_GeneratedInjector;
import com.jalrevio.core.activities.eventos.cartoes.CartoesActivity_GeneratedInjector;
import com.jalrevio.core.activities.eventos.cartoes.CartoesViewModel_HiltModules;
import com.jalrevio.core.activities.eventos.eventopagamento.EventoPagamentoActivity_GeneratedInjector;
import com.jalrevio.core.activities.eventos.eventopagamento.EventoPagamentoViewModel_HiltModules;
import com.jalrevio.core.activities.eventos.novocartao.CadastroCartaoActivity_GeneratedInjector;
import com.jalrevio.core.activities.eventos.novocartao.CadastroCartaoViewModel_HiltModules;
import com.jalrevio.core.activities.listaigrejas.ListaIgrejasActivity_GeneratedInjector;
import com.jalrevio.core.activities.listaigrejas.ListaIgrejasViewModel_HiltModules;
import com.jalrevio.core.activities.main.MainScrollActivity_GeneratedInjector;
import com.jalrevio.core.activities.noticias.NoticiaActivity_GeneratedInjector;
import com.jalrevio.core.activities.oracoes.NovaOracaoActivity_GeneratedInjector;
import com.jalrevio.core.activities.splash.SplashActivity_GeneratedInjector;
import com.jalrevio.core.activities.splash.SplashViewModel_HiltModules;
import com.jalrevio.core.firebase.MyFirebaseMessagingService_GeneratedInjector;
import com.jalrevio.kids.manage.ManageFamilyActivity_GeneratedInjector;
import com.jalrevio.kids.manage.ManageFamilyViewModel_HiltModules;
import com.jalrevio.kids.register.CadastroFamiliaKids_GeneratedInjector;
import com.jalrevio.kids.register.CadastroFamiliaViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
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
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the nested component and module types, which are reached through static nesting, so
 * no instance is needed.
 */
public final class IgrejaApplication_HiltComponents {
  /**
   * Private so the holder cannot be instantiated.
   */
  private IgrejaApplication_HiltComponents() {}

  /**
   * Leaf component for views created with a fragment's context; it installs no modules, so it
   * supplies only what FragmentC and its ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder, and ViewWithFragmentCBuilderModule binds it to
     * ViewWithFragmentComponentBuilder, the type ViewComponentManager requests.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment component, a child of ActivityC through FragmentCBuilderModule, that member-injects
   * the two fragments named by its injector interfaces. FragmentEntryPoint gives a fragment its
   * default ViewModel factory. The builder entry point lets views inside the fragment ask this
   * component for a ViewWithFragmentC builder, which its module makes available.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements AtualizaDadosFragment_GeneratedInjector,
      SermonNoteFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder so FragmentComponentManager, which knows only the generic
     * type, can create this component for a fragment.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View component, a child of ActivityC, for views attached directly to an activity; like
   * ViewWithFragmentC it adds no modules.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through ViewCBuilderModule and the ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component created for a Hilt ViewModel, holding the BindsModule of each listed ViewModel. Each
   * of these 18 has a matching KeyModule in ActivityRetainedC. The Hilt factory checks keys from
   * the retained level before looking up a provider here, so the two lists are kept paired when a
   * ViewModel is added or removed.
   */
  @Subcomponent(
      modules = {
          CadastroCartaoViewModel_HiltModules.BindsModule.class,
          CadastroFamiliaViewModel_HiltModules.BindsModule.class,
          CadastroViewModel_HiltModules.BindsModule.class,
          CarteirinhaMembroViewModel_HiltModules.BindsModule.class,
          CartoesUsuarioViewModel_HiltModules.BindsModule.class,
          CartoesViewModel_HiltModules.BindsModule.class,
          ContaViewModel_HiltModules.BindsModule.class,
          DeleteAccountViewModel_HiltModules.BindsModule.class,
          EDBViewModel_HiltModules.BindsModule.class,
          EventoActivityViewModel_HiltModules.BindsModule.class,
          EventoPagamentoViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ListaIgrejasViewModel_HiltModules.BindsModule.class,
          ManageFamilyViewModel_HiltModules.BindsModule.class,
          RecuperarSenhaViewModel_HiltModules.BindsModule.class,
          SermonNotesViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          UsuarioViewModel_HiltModules.BindsModule.class,
          VerifyEmailViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelCBuilderModule binds this to ViewModelComponentBuilder, which the Hilt ViewModel
    // factory uses to create a fresh component for each ViewModel it builds.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity component, a child of ActivityRetainedC, that member-injects each activity listed
   * among its injector interfaces. It builds FragmentC and ViewC children through its two builder
   * modules. Its ViewModel entry points let an activity get its default factory and let that
   * factory reach the ViewModel component builder.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector,
      ConfiguracoesActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      CadastroActivity_GeneratedInjector,
      CartoesUsuarioActivity_GeneratedInjector,
      ContaActivity_GeneratedInjector,
      ListOfNoteActivity_GeneratedInjector,
      NoteActivity_GeneratedInjector,
      SenhaExclusaoActivity_GeneratedInjector,
      RecuperarSenhaActivity_GeneratedInjector,
      VerifyEmailActivity_GeneratedInjector,
      CultoAoVivoActivity_GeneratedInjector,
      DevocionalActivity_GeneratedInjector,
      EBDActivity_GeneratedInjector,
      EDBListaActivity_GeneratedInjector,
      EventoActivity_GeneratedInjector,
      CartoesActivity_GeneratedInjector,
      EventoPagamentoActivity_GeneratedInjector,
      CadastroCartaoActivity_GeneratedInjector,
      ListaIgrejasActivity_GeneratedInjector,
      MainScrollActivity_GeneratedInjector,
      NoticiaActivity_GeneratedInjector,
      NovaOracaoActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ManageFamilyActivity_GeneratedInjector,
      CadastroFamiliaKids_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder, the type ActivityComponentManager requests through the
    // builder entry point on ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          CadastroCartaoViewModel_HiltModules.KeyModule.class,
          CadastroFamiliaViewModel_HiltModules.KeyModule.class,
          CadastroViewModel_HiltModules.KeyModule.class,
          CarteirinhaMembroViewModel_HiltModules.KeyModule.class,
          CartoesUsuarioViewModel_HiltModules.KeyModule.class,
          CartoesViewModel_HiltModules.KeyModule.class,
          ContaViewModel_HiltModules.KeyModule.class,
          DeleteAccountViewModel_HiltModules.KeyModule.class,
          EDBViewModel_HiltModules.KeyModule.class,
          EventoActivityViewModel_HiltModules.KeyModule.class,
          EventoPagamentoViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ListaIgrejasViewModel_HiltModules.KeyModule.class,
          ManageFamilyViewModel_HiltModules.KeyModule.class,
          RecuperarSenhaViewModel_HiltModules.KeyModule.class,
          SermonNotesViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          UsuarioViewModel_HiltModules.KeyModule.class,
          VerifyEmailViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder through ActivityRetainedCBuilderModule, which the
    // root installs.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service component, a direct child of SingletonC, whose one injector interface covers
   * MyFirebaseMessagingService. That service sees singleton bindings but nothing from the activity
   * branch.
   */
  @Subcomponent
  public abstract static class ServiceC implements MyFirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Created by ServiceComponentManager, which finds this builder through the entry point on
     * SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements IgrejaApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Each module below declares one subcomponent as a child of the component that installs it and
   * binds that child's builder to Hilt's generic builder type.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC's parent, ActivityC, which is what makes FragmentC an activity child.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager create FragmentC through the generic FragmentComponentBuilder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC beside FragmentCBuilderModule, so an activity's views and fragments
   * share its bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps ViewComponentBuilder onto ViewC's builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ViewModelC sees retained-scope and singleton bindings
   * but none from ActivityC.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Maps the builder type the ViewModel factory requests onto ViewModelC's builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each activity component inherits that activity's retained
   * bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Maps ActivityComponentBuilder onto ActivityC's builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making the retained component a child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps ActivityRetainedComponentBuilder onto ActivityRetainedC's builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC beside ActivityRetainedCBuilderModule, so services branch directly
   * from the root.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder onto ServiceC's builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
