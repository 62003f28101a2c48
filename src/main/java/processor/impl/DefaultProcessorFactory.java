package processor.impl;

import processor.config.ProcessorConfig;
import processor.core.Processor;
import processor.factory.ProcessorFactory;

/** Creates a processor for exactly the configuration given; keeps no state. */
public final class DefaultProcessorFactory implements ProcessorFactory {

    @Override
    public Processor create(ProcessorConfig configuration) {
        final ProcessorConfig config = configuration != null ? configuration : ProcessorConfig.DEFAULT;
        return () -> config;
    }
}
