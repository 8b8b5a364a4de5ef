// Stand-in for the vivo push SDK (vendor push service), not served by the registry: result of a push action.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
