// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): what a navigator hears from the pager.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
