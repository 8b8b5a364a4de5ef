// Stand-in for the guide_lib library's CallBack (not served by the registry): hears the guide's
// page changes and the tap on its last page.
package com.click.guide.guide_lib.interfaces;

public interface CallBack {
    void callSlidingPosition(int position);

    void callSlidingLast();

    void onClickLastListener();
}
