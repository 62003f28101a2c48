package processor.core;

import processor.config.ProcessorConfig;

/** A processor created by a factory for one configuration. */
public interface Processor {

    ProcessorConfig getConfiguration();
}
