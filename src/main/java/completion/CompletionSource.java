/*
 * A CompletableFuture of Object with nothing added; ResultBinder, for one, completes it with a
 * Bundle.
 */
package completion;

import java.util.concurrent.CompletableFuture;

public final class CompletionSource extends CompletableFuture<Object> {
}
