package processor.factory;

import processor.config.ProcessorConfig;
import processor.core.Processor;

/**
 * Creates a {@link Processor} for the given configuration.
 */
public interface ProcessorFactory {

    /**
     * Instances are shared through ProcessorFactories, so implementations must not keep per-call
     * state between calls.
     */
    Processor create(ProcessorConfig configuration);
}
