/*
 * Shows a swipeable walkthrough of the guide images listed in Constant.configEntity, one
 * Glide-loaded image per ViewPager page, with a dot indicator tied to the pager and a start
 * button. The pager, the dot count, the button label and the click check each read getGuide()
 * again instead of caching it. Constant.configEntity must therefore be set before initData runs,
 * and the list should stay unchanged while the screen is open. The button either moves one page
 * forward or, on the last page, opens HomeActivity.
 */
package com.meldevio.jyfs.ui.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.AppBaseActivity;
import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.databinding.ActivityGuideBinding;
import com.meldevio.jyfs.ui.main.HomeActivity;

import me.goldze.mvvmhabit.utils.StringUtils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class GuideActivity extends AppBaseActivity<ActivityGuideBinding, GuideViewModel> {

    public GuideActivity() {
    }

    /**
     * Pager adapter whose page objects are the inflated views themselves, so instantiateItem,
     * isViewFromObject and destroyItem all work on the same View.
     */
    class Adapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Page count follows the guide list, and so do the indicator and the last-page checks.
            return Constant.configEntity.getGuide().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflating with a null parent drops the root's XML layout params; addView below gives
            // the page the container's defaults.
            View view = LayoutInflater.from(GuideActivity.this).inflate(R.layout.activity_guide_item, null);
            ImageView imageView = view.findViewById(R.id.image_view);
            // The page position indexes straight into the guide list, so position 1 shows the
            // second guide entry.
            Glide.with(imageView).load(Constant.configEntity.getGuide().get(position)).into(imageView);
            container.addView(view);
            return view;
        }
    }

    public void onClick(View view) {
        // The last guide image is the last page; with none at all the button goes straight home.
        if (binding.viewPager.getCurrentItem() >= Constant.configEntity.getGuide().size() - 1) {
            if (StringUtils.isEmpty(viewModel.getToken())) {
                startActivity(HomeActivity.class);
            } else {
                startActivity(HomeActivity.class);
            }
        } else {
            // Example with three images: from page 0 or 1 this moves to the next page; from page 2
            // the check above is true instead, since 2 >= 3 - 1.
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.viewPager.setAdapter(new Adapter());
        CircleNavigator circleNavigator = new CircleNavigator(this);
        // One dot per guide image.
        circleNavigator.setCircleCount(Constant.configEntity.getGuide().size());
        circleNavigator.setCircleColor(getResources().getColor(R.color.c_17aaff));
        binding.magicIndicator.setNavigator(circleNavigator);
        // Binds the dots to the pager, so the highlighted dot follows both swipes and
        // setCurrentItem calls.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the button label in step with the last-page check in onClick.
                if (position == Constant.configEntity.getGuide().size() - 1) {
                    binding.start.setText("进入主页");
                } else {

                    binding.start.setText("下一页");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initStatusBar() {
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
