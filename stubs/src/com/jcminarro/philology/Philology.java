// Stand-in for Philology (com.jcminarro:Philology), not served by the registry. No code registers a
// repository factory with it, so there is nothing to override: wrap hands the context back as it is.
package com.jcminarro.philology;

import android.content.Context;

public final class Philology {
    public static final Philology INSTANCE = new Philology();

    private Philology() {
    }

    public Context wrap(Context base) {
        return base;
    }
}
