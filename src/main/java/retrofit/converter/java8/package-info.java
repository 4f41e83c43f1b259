/**
 * Makes every parameter in this package non-null by default unless it is annotated otherwise.
 */
@ParametersAreNonnullByDefault
package retrofit.converter.java8;

import javax.annotation.ParametersAreNonnullByDefault;
