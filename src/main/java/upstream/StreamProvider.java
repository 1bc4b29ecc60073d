/*
 * A marker type for stream providers, which k1_2 implements.
 */
package upstream;

public interface StreamProvider {
}
