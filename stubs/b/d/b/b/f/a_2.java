package b.d.b.b.f;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for an obfuscated Play-services binder interface that AppUtils names (not served by any
 * registry).
 */
public interface a_2 extends IInterface {
    String DESCRIPTOR = "b.d.b.b.f.a_2";

    abstract class a_3 {
        /** The binder's own a_2 when it is local, else a proxy that hands back the binder. */
        public static a_2 x0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a_2) {
                return (a_2) local;
            }
            return () -> binder;
        }
    }
}
