/*
 * Wires the keys, tenants and orders screens into Dagger. Each nested subcomponent is an
 * AndroidInjector for one fragment. It is listed in the module's subcomponents, so Dagger
 * generates it under whatever component installs this module, and a ClassKey entry registers it so
 * dagger-android can find it from the fragment's class. View models go into a second map keyed by
 * ViewModelKey. The last section binds interfaces to implementations, or builds them in static
 * provider methods from the database and other bindings.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.swagger.dmh.network.datasource.order.OrderNetworkDataSource;
import io.swagger.dmh.network.datasource.order.OrderNetworkDataSourceImpl;
import io.swagger.dmh.network.datasource.payment.KeyPaymentNetworkDataSource;
import io.swagger.dmh.network.datasource.payment.KeyPaymentNetworkDataSourceImpl;

import ru.quadenex.dmh.data.persistence.DmhDatabase;
import ru.quadenex.dmh.data.persistence.entities.HouseEntity;
import ru.quadenex.dmh.data.repository.HouseRepositoryImpl;
import ru.quadenex.dmh.data.repository.KeyPriceRepository;
import ru.quadenex.dmh.data.repository.OrderListRepositoryImpl;
import ru.quadenex.dmh.data.repository.OrderRepositoryImpl;
import ru.quadenex.dmh.data.repository.TownRepository;
import ru.quadenex.dmh.domain.interactor.ItemsInteractor;
import ru.quadenex.dmh.domain.interactor.KeyInteractorImpl;
import ru.quadenex.dmh.domain.interactor.KeyPriceInteractor;
import ru.quadenex.dmh.domain.interactor.KeyPriceInteractorImpl;
import ru.quadenex.dmh.domain.interactor.ProfileInteractor;
import ru.quadenex.dmh.domain.interactor.PromoInteractor;
import ru.quadenex.dmh.domain.interactor.SearchInteractor;
import ru.quadenex.dmh.domain.interactor.StreetInteractorImpl;
import ru.quadenex.dmh.domain.interactor.TenantFlatsRepositoryImpl;
import ru.quadenex.dmh.domain.interactor.TownsRepositoryImpl;
import ru.quadenex.videocomfort.gap.screens.key.add.ScanConstantKeyFragment;
import ru.quadenex.videocomfort.gap.screens.key.add.ScanKeyViewModel;
import ru.quadenex.videocomfort.gap.screens.key.edit.GapKeyEditFragment;
import ru.quadenex.videocomfort.gap.screens.key.edit.GapKeyEditViewModel;
import ru.quadenex.videocomfort.gap.screens.key.register.GapKeyRegisterFragment;
import ru.quadenex.videocomfort.gap.screens.key.register.GapKeyRegisterViewModel;
import ru.quadenex.videocomfort.gap.screens.key.view.GapKeyViewFragment;
import ru.quadenex.videocomfort.gap.screens.key.view.GapKeyViewViewModel;
import ru.quadenex.videocomfort.gap.screens.tenant.edit.TenantEditFragment;
import ru.quadenex.videocomfort.gap.screens.tenant.edit.TenantEditViewModel;
import ru.quadenex.videocomfort.gap.screens.tenant.registration.TenantRegistrationFragment;
import ru.quadenex.videocomfort.gap.screens.tenant.registration.TenantRegistrationViewModel;
import ru.quadenex.videocomfort.gap.screens.tenant.view.GapTenantViewFragment;
import ru.quadenex.videocomfort.gap.screens.tenant.view.GapTenantViewViewModel;
import ru.quadenex.videocomfort.screens.gap.tenant.TenantsFragment;
import ru.quadenex.videocomfort.screens.gap.tenant.TenantsViewModel;
import ru.quadenex.videocomfort.screens.gap.tenant.order.create.CreateOrderFragment;
import ru.quadenex.videocomfort.screens.gap.tenant.order.create.CreateOrderViewModel;
import ru.quadenex.videocomfort.screens.gap.tenant.order.details.OrderDetailsFragment;
import ru.quadenex.videocomfort.screens.gap.tenant.order.details.OrderDetailsViewModel;
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys.TenantsKeysFragment;
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys.TenantsTabKeysFragment;
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys.TenantsTabKeysViewModel;
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.order.TenantTabOrderViewModel;
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.order.TenantsTabOrderFragment;
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.tenants.TenantsTabTenantsFragment;
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.tenants.TenantsTabTenantsViewModel;
import ru.quadenex.videocomfort.screens.search.homes.SearchHomeFragment;
import ru.quadenex.videocomfort.screens.search.homes.SearchHomeViewModel;
import ru.quadenex.videocomfort.screens.search.towns.SearchTownFragment;
import ru.quadenex.videocomfort.screens.search.towns.SearchTownViewModel;

/**
 * The intercom keys, tenants and orders: each screen's injector in the AndroidInjector map, its view models in
 * ViewModelFactory's map, and the implementations behind its interfaces.
 */
@Module(subcomponents = {
        KeysScreensModule.SearchTown.class, KeysScreensModule.SearchHome.class, KeysScreensModule.Tenants.class,
        TenantsTabTenantsSubcomponent.class, KeysScreensModule.TabKeys.class, KeysScreensModule.Keys.class,
        KeysScreensModule.TabOrders.class, KeysScreensModule.CreateOrder.class, KeysScreensModule.OrderDetails.class,
        KeysScreensModule.KeyView.class, KeysScreensModule.KeyEdit.class, KeysScreensModule.KeyRegister.class,
        KeysScreensModule.ScanKey.class, KeysScreensModule.TenantView.class, TenantEditFragmentSubcomponent.class,
        TenantRegistrationFragmentSubcomponent.class
})
public abstract class KeysScreensModule {

    // Screens

    @Subcomponent interface SearchTown extends AndroidInjector<SearchTownFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<SearchTownFragment> { }
    }

    // None of these nested injectors lists modules, so everything their fragment needs comes from
    // the parent graph, including the bindings in this module.
    @Subcomponent interface SearchHome extends AndroidInjector<SearchHomeFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<SearchHomeFragment> { }
    }

    // Unlike the FragmentScope injectors, these carry no scope annotation, so they keep no
    // per-fragment scoped instances.
    @Subcomponent interface Tenants extends AndroidInjector<TenantsFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<TenantsFragment> { }
    }

    // The type argument must be the exact fragment class used in the matching ClassKey entry
    // below.
    @Subcomponent interface TabKeys extends AndroidInjector<TenantsTabKeysFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<TenantsTabKeysFragment> { }
    }

    // TenantsKeysFragment and TenantsTabKeysFragment are separate classes, so each has its own
    // injector and map entry.
    @Subcomponent interface Keys extends AndroidInjector<TenantsKeysFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<TenantsKeysFragment> { }
    }

    @Subcomponent interface TabOrders extends AndroidInjector<TenantsTabOrderFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<TenantsTabOrderFragment> { }
    }

    // Each new CreateOrderFragment instance gets a new injector, so nothing held by an earlier one
    // is reused.
    @Subcomponent interface CreateOrder extends AndroidInjector<CreateOrderFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<CreateOrderFragment> { }
    }

    @Subcomponent interface OrderDetails extends AndroidInjector<OrderDetailsFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<OrderDetailsFragment> { }
    }

    @Subcomponent interface KeyView extends AndroidInjector<GapKeyViewFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<GapKeyViewFragment> { }
    }

    @Subcomponent interface KeyEdit extends AndroidInjector<GapKeyEditFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<GapKeyEditFragment> { }
    }

    @Subcomponent interface KeyRegister extends AndroidInjector<GapKeyRegisterFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<GapKeyRegisterFragment> { }
    }

    @Subcomponent interface ScanKey extends AndroidInjector<ScanConstantKeyFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<ScanConstantKeyFragment> { }
    }

    // Removing a subcomponent from the subcomponents list leaves its Factory without a binding,
    // and its map entry below then fails to compile.
    @Subcomponent interface TenantView extends AndroidInjector<GapTenantViewFragment> {
        @Subcomponent.Factory interface Factory extends AndroidInjector.Factory<GapTenantViewFragment> { }
    }

    // Each entry adds the factory to the Class-keyed map that dagger-android's dispatching
    // injector reads. The lookup uses the fragment's exact runtime class, so a subclass finds no
    // entry and injecting it fails at run time.
    @Binds @IntoMap @ClassKey(SearchTownFragment.class)
    abstract AndroidInjector.Factory<?> searchTown(SearchTown.Factory f);

    // A repeated class key in the same component is a compile error, so each fragment may be
    // registered in only one installed module.
    @Binds @IntoMap @ClassKey(SearchHomeFragment.class)
    abstract AndroidInjector.Factory<?> searchHome(SearchHome.Factory f);

    @Binds @IntoMap @ClassKey(TenantsFragment.class)
    abstract AndroidInjector.Factory<?> tenants(Tenants.Factory f);

    // The tenants tab, tenant edit and tenant registration fragments use top-level subcomponents.
    // These are still listed in this module's subcomponents, so they bind the same way.
    @Binds @IntoMap @ClassKey(TenantsTabTenantsFragment.class)
    abstract AndroidInjector.Factory<?> tabTenants(TenantsTabTenantsSubcomponent.Factory f);

    @Binds @IntoMap @ClassKey(TenantsTabKeysFragment.class)
    abstract AndroidInjector.Factory<?> tabKeys(TabKeys.Factory f);

    @Binds @IntoMap @ClassKey(TenantsKeysFragment.class)
    abstract AndroidInjector.Factory<?> keys(Keys.Factory f);

    @Binds @IntoMap @ClassKey(TenantsTabOrderFragment.class)
    abstract AndroidInjector.Factory<?> tabOrders(TabOrders.Factory f);

    @Binds @IntoMap @ClassKey(CreateOrderFragment.class)
    abstract AndroidInjector.Factory<?> createOrder(CreateOrder.Factory f);

    @Binds @IntoMap @ClassKey(OrderDetailsFragment.class)
    abstract AndroidInjector.Factory<?> orderDetails(OrderDetails.Factory f);

    @Binds @IntoMap @ClassKey(GapKeyViewFragment.class)
    abstract AndroidInjector.Factory<?> keyView(KeyView.Factory f);

    @Binds @IntoMap @ClassKey(GapKeyEditFragment.class)
    abstract AndroidInjector.Factory<?> keyEdit(KeyEdit.Factory f);

    @Binds @IntoMap @ClassKey(GapKeyRegisterFragment.class)
    abstract AndroidInjector.Factory<?> keyRegister(KeyRegister.Factory f);

    @Binds @IntoMap @ClassKey(ScanConstantKeyFragment.class)
    abstract AndroidInjector.Factory<?> scanKey(ScanKey.Factory f);

    @Binds @IntoMap @ClassKey(GapTenantViewFragment.class)
    abstract AndroidInjector.Factory<?> tenantView(TenantView.Factory f);

    @Binds @IntoMap @ClassKey(TenantEditFragment.class)
    abstract AndroidInjector.Factory<?> tenantEdit(TenantEditFragmentSubcomponent.Factory f);

    // These injectors are children of the components that install this module, so only those
    // components can reach them.
    @Binds @IntoMap @ClassKey(TenantRegistrationFragment.class)
    abstract AndroidInjector.Factory<?> tenantRegistration(TenantRegistrationFragmentSubcomponent.Factory f);

    // View models

    @Binds @IntoMap @ViewModelKey(SearchTownViewModel.class)
    abstract ViewModel searchTownViewModel(SearchTownViewModel v);

    // Each entry maps a view model class to a provider of it as a ViewModel. Dagger has to be able
    // to build the argument type, through an injectable constructor or another binding.
    @Binds @IntoMap @ViewModelKey(SearchHomeViewModel.class)
    abstract ViewModel searchHomeViewModel(SearchHomeViewModel v);

    @Binds @IntoMap @ViewModelKey(TenantsViewModel.class)
    abstract ViewModel tenantsViewModel(TenantsViewModel v);

    @Binds @IntoMap @ViewModelKey(TenantsTabTenantsViewModel.class)
    abstract ViewModel tabTenantsViewModel(TenantsTabTenantsViewModel v);

    @Binds @IntoMap @ViewModelKey(TenantsTabKeysViewModel.class)
    abstract ViewModel tabKeysViewModel(TenantsTabKeysViewModel v);

    // Key and argument name the same class in each entry of this section.
    @Binds @IntoMap @ViewModelKey(TenantTabOrderViewModel.class)
    abstract ViewModel tabOrderViewModel(TenantTabOrderViewModel v);

    @Binds @IntoMap @ViewModelKey(CreateOrderViewModel.class)
    abstract ViewModel createOrderViewModel(CreateOrderViewModel v);

    @Binds @IntoMap @ViewModelKey(OrderDetailsViewModel.class)
    abstract ViewModel orderDetailsViewModel(OrderDetailsViewModel v);

    @Binds @IntoMap @ViewModelKey(GapKeyViewViewModel.class)
    abstract ViewModel keyViewViewModel(GapKeyViewViewModel v);

    @Binds @IntoMap @ViewModelKey(GapKeyEditViewModel.class)
    abstract ViewModel keyEditViewModel(GapKeyEditViewModel v);

    @Binds @IntoMap @ViewModelKey(GapKeyRegisterViewModel.class)
    abstract ViewModel keyRegisterViewModel(GapKeyRegisterViewModel v);

    @Binds @IntoMap @ViewModelKey(ScanKeyViewModel.class)
    abstract ViewModel scanKeyViewModel(ScanKeyViewModel v);

    @Binds @IntoMap @ViewModelKey(GapTenantViewViewModel.class)
    abstract ViewModel tenantViewViewModel(GapTenantViewViewModel v);

    @Binds @IntoMap @ViewModelKey(TenantEditViewModel.class)
    abstract ViewModel tenantEditViewModel(TenantEditViewModel v);

    // As in every @Binds method here, the method is abstract and Dagger reads only its signature.
    @Binds @IntoMap @ViewModelKey(TenantRegistrationViewModel.class)
    abstract ViewModel tenantRegistrationViewModel(TenantRegistrationViewModel v);

    // Interfaces

    @Binds abstract HouseRepository houseRepository(HouseRepositoryImpl impl);

    // Each @Binds makes a request for the interface resolve to the implementation's own binding. A
    // second binding for the same interface in one component is a compile error.
    @Binds abstract OrderRepository orderRepository(OrderListRepositoryImpl impl);

    // Requests for DeviceApi receive an OrderRepositoryImpl.
    @Binds abstract DeviceApi deviceApi(OrderRepositoryImpl impl);

    @Binds abstract GetOrderInteractor getOrderInteractor(OrderRepositoryImpl2 impl);

    // Injecting CancelOrderInteractor gives an ApiCompletableAdapter, and SettingsUpdater gives a
    // HouseCacheRepository, each built as that class's own binding allows.
    @Binds abstract CancelOrderInteractor cancelOrderInteractor(ApiCompletableAdapter impl);

    @Binds abstract SettingsUpdater settingsUpdater(HouseCacheRepository impl);

    // ItemsInteractor, PromoInteractor and SearchInteractor resolve to StreetInteractorImpl,
    // TownsRepositoryImpl and TenantFlatsRepositoryImpl, in that order.
    @Binds abstract ItemsInteractor itemsInteractor(StreetInteractorImpl impl);

    @Binds abstract PromoInteractor promoInteractor(TownsRepositoryImpl impl);

    @Binds abstract SearchInteractor searchInteractor(TenantFlatsRepositoryImpl impl);

    // KeyPriceInteractor resolves to KeyPriceInteractorImpl, while KeyRegisterInteractor below is
    // built as a KeyPriceRepository.
    @Binds abstract KeyPriceInteractor keyPriceInteractor(KeyPriceInteractorImpl impl);

    @Binds abstract OrderNetworkDataSource orderNetworkDataSource(OrderNetworkDataSourceImpl impl);

    // This binding is what keyRegisterInteractor receives as its source.
    @Binds abstract KeyPaymentNetworkDataSource keyPaymentNetworkDataSource(KeyPaymentNetworkDataSourceImpl impl);

    // Static providers need no module instance, which an abstract module cannot have.
    // ProfileInteractor is built by hand as a KeyInteractorImpl from the tenant repository, the
    // HouseRepository bound above to HouseRepositoryImpl and the ClientConfig, in that argument
    // order. The provider is unscoped, so each injection gets a new instance.
    @Provides
    static ProfileInteractor profileInteractor(TenantRepository tenants, HouseRepository houses, ClientConfig keys) {
        return new KeyInteractorImpl(tenants, houses, keys);
    }

    // TownLocalSource is a TownRepository over the town DAO of the DmhDatabase that the graph
    // supplies.
    @Provides
    static TownLocalSource townLocalSource(DmhDatabase database) {
        return new TownRepository(database.getTownDao());
    }

    // KeyRegisterInteractor is a KeyPriceRepository over the payment data source, which resolves
    // to KeyPaymentNetworkDataSourceImpl.
    @Provides
    static KeyRegisterInteractor keyRegisterInteractor(KeyPaymentNetworkDataSource source) {
        return new KeyPriceRepository(source);
    }

    // The DAOs are taken from the database on each request; houseDao also feeds houseCache below.
    @Provides
    static HouseDao houseDao(DmhDatabase database) {
        return database.getHouseDao();
    }

    @Provides
    static TenantFlatDao tenantFlatDao(DmhDatabase database) {
        return database.getTenantFlatDao();
    }

    // Builds the house cache from the house DAO, a CacheTimeDao that the graph must supply, and
    // the name "table_houses" as its third constructor argument.
    @Provides
    static EntityDao<HouseEntity> houseCache(HouseDao dao, CacheTimeDao cacheTimeDao) {
        return new EntityDao<>(dao, cacheTimeDao, "table_houses");
    }
}
