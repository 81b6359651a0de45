package b.d.d.i.e;

/**
 * Stand-in for an obfuscated Firebase listener that AppUtils names (not served by any registry).
 */
public interface b_2 {
    void b(String message);
}
