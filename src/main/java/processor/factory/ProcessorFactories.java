/*
 * Holds two shared ProcessorFactory instances, a default and a fallback, each created once when
 * this class is initialized.
 */
package processor.factory;

import processor.impl.DefaultProcessorFactory;
import processor.impl.FallbackProcessorFactory;

public final class ProcessorFactories {

    public static final ProcessorFactory DEFAULT_FACTORY = new DefaultProcessorFactory();

    public static final ProcessorFactory FALLBACK_FACTORY = new FallbackProcessorFactory();

}
