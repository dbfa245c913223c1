/*
 * Creates a J6_2 from an N6_2 and may fail with W6_2.
 */
package ads.core;

import ads.core.J6_2;
import ads.core.N6_2;
import ads.core.W6_2;

public interface ParserFactory {
    J6_2 createParser(N6_2 videoSpecs) throws W6_2;
}
