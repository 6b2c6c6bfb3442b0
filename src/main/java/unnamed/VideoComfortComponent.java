package unnamed;

/**
 * Entry to the application component that App builds:
 * {@code VideoComfortComponent.builder().setAppModule(new AppModule(app)).build()}.
 */
public final class VideoComfortComponent {

    private VideoComfortComponent() {
    }

    public static AppComponent.Builder builder() {
        return DaggerAppComponent.builder();
    }
}
