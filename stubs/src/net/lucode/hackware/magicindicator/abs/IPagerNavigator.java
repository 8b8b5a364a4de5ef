// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator, not served by the
// registry): a tab strip of title views over a pager. Only what the app calls.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void notifyDataSetChanged();
}
