package b.d.b.b.h.a;

/**
 * Stand-in for an obfuscated Play-services type that AppUtils names (not served by any registry);
 * it has no members that the app calls.
 */
public class f42 {
}
