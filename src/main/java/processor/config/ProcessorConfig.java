package processor.config;

/** The settings a processor is created with. */
public final class ProcessorConfig {

    public static final ProcessorConfig DEFAULT = new ProcessorConfig(false);

    private final boolean fallback;

    public ProcessorConfig(boolean fallback) {
        this.fallback = fallback;
    }

    public boolean isFallback() {
        return fallback;
    }
}
