package processor.impl;

import processor.config.ProcessorConfig;
import processor.core.Processor;
import processor.factory.ProcessorFactory;

/** Creates a processor in fallback mode, whatever configuration is given; keeps no state. */
public final class FallbackProcessorFactory implements ProcessorFactory {

    private static final ProcessorConfig FALLBACK = new ProcessorConfig(true);

    @Override
    public Processor create(ProcessorConfig configuration) {
        final ProcessorConfig config = configuration != null && configuration.isFallback() ? configuration : FALLBACK;
        return () -> config;
    }
}
