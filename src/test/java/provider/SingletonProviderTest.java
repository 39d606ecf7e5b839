/*
 * Checks that a wrapped provider runs its supplier once, null result included, is not wrapped a
 * second time, and throws when a re-entrant get ends with a different result.
 */
package provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class SingletonProviderTest {

    @Test
    public void createsOnceCachesNullAndRejectsARecursiveDifferentResult() {
        int[] calls = {0};
        Provider nulls = SingletonProvider.wrap(() -> {
            calls[0]++;
            return null;
        });
        assertNull(nulls.get());
        assertNull(nulls.get());
        assertEquals(1, calls[0]);
        assertSame(nulls, SingletonProvider.wrap(nulls));

        Provider[] self = new Provider[1];
        self[0] = SingletonProvider.wrap(() -> {
            // calls[0] is already 1 from the first part. The outer get makes it 2 and recurses,
            // and the inner call makes it 3 and returns "inner", leaving "outer" to conflict.
            if (++calls[0] == 2) {
                self[0].get();
                return "outer";
            }
            return "inner";
        });
        assertThrows(IllegalStateException.class, () -> self[0].get());
    }
}
