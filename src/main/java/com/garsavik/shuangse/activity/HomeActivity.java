/*
 * Hosts the app's five main pages in a pager that can't be swiped, switching between them only
 * through the radio group at the bottom. onCreate finds and decorates the buttons, attaches the
 * radio listener, then builds or restores the five fragments and the adapter. Fragments are saved
 * into the state bundle under their class names and fetched back under the same keys after
 * recreation. The activity also forwards activity results to the personal page, needs a second
 * back press within two seconds to leave, and cancels the shared toast when destroyed.
 */
package com.garsavik.shuangse.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.base.BaseActivity;
import com.garsavik.shuangse.fragment.FourthFragment;
import com.garsavik.shuangse.fragment.HomeFragment;
import com.garsavik.shuangse.fragment.PersonalFragment;
import com.garsavik.shuangse.fragment.SecondFragment;
import com.garsavik.shuangse.fragment.ThirdFragment;
import com.garsavik.shuangse.utils.ToastUtils;
import com.garsavik.shuangse.view.CustomViewPager;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity {

    private RadioGroup mRadioGroup;
    private NavigationTabBar mNavigationTabBar;
    public CustomViewPager vp;
    private PersonalFragment mPersonalFragment;
    private FourthFragment mFourthFragment;
    private ThirdFragment mThirdFragment;
    private SecondFragment mSecondFragment;
    private HomeFragment mHomeFragment;
    /**
     * The order of this list is the page order: indexes 0 to 4 are home, second, third, fourth and
     * personal, matching the values the radio listener passes to setCurrentItem.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private RadioButton mRb_home;
    private RadioButton mRb_job;
    private RadioButton mRb_message;
    private RadioButton mRb_fourth;
    private RadioButton mRb_personal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initView();
        initData();
        initFragmentAndViewPage(savedInstanceState, fragmentList);
        setViewData();
    }

    @Override
    protected void initView() {
        vp = (CustomViewPager) findViewById(R.id.vp);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        mRb_home = (RadioButton) findViewById(R.id.rb_home);
        Drawable drawable_home = getResources().getDrawable(R.drawable.selector_button_home);
        // setCompoundDrawables draws with the drawable's own bounds, so each icon gets an explicit
        // 75 by 75 pixel box before it is attached above the text.
        drawable_home.setBounds(0, 0, 75, 75);
        mRb_home.setCompoundDrawables(null, drawable_home, null, null);
        mRb_job = (RadioButton) findViewById(R.id.rb_part_time_job);
        Drawable drawable_job = getResources().getDrawable(R.drawable.selector_button_parttime_job);
        drawable_job.setBounds(0, 0, 75, 75);
        mRb_job.setCompoundDrawables(null, drawable_job, null, null);
        mRb_message = (RadioButton) findViewById(R.id.rb_message);
        Drawable drawable_message = getResources().getDrawable(R.drawable.selector_button_message);
        drawable_message.setBounds(0, 0, 75, 75);
        mRb_message.setCompoundDrawables(null, drawable_message, null, null);
        mRb_fourth = (RadioButton) findViewById(R.id.rb_fourth);
        Drawable drawable_four = getResources().getDrawable(R.drawable.selector_button_fourth);
        drawable_four.setBounds(0, 0, 75, 75);
        mRb_fourth.setCompoundDrawables(null, drawable_four, null, null);
        mRb_personal = (RadioButton) findViewById(R.id.rb_personal);
        Drawable drawable_personal = getResources().getDrawable(R.drawable.selector_button_personal);
        drawable_personal.setBounds(0, 0, 75, 75);
        mRb_personal.setCompoundDrawables(null, drawable_personal, null, null);
    }

    @Override
    protected void initData() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button maps to a fixed page index; a checked id not listed here leaves the
                // page unchanged.
                switch (checkedId) {
                    case R.id.rb_fourth:
                        vp.setCurrentItem(3);
                        break;
                    case R.id.rb_home:
                        vp.setCurrentItem(0);
                        break;
                    case R.id.rb_message:
                        vp.setCurrentItem(2);
                        break;
                    case R.id.rb_part_time_job:
                        vp.setCurrentItem(1);
                        break;
                    case R.id.rb_personal:
                        vp.setCurrentItem(4);
                        break;
                }
            }
        });
    }

    @Override
    protected void setViewData() {

    }

    private void initFragmentAndViewPage(Bundle savedInstanceState, ArrayList<Fragment> fragmentList) {
        // A fresh start creates new fragments. After recreation the fragment manager already holds
        // restored instances, so they are looked up by the keys written in onSaveInstanceState and
        // the fields point at those instances.
        if (savedInstanceState == null) {
            mHomeFragment = (HomeFragment) HomeFragment.instantiate(getApplicationContext(), HomeFragment.class.getName());
            mSecondFragment = (SecondFragment) SecondFragment.instantiate(getApplicationContext(), SecondFragment.class.getName());
            mThirdFragment = (ThirdFragment) ThirdFragment.instantiate(getApplicationContext(), ThirdFragment.class.getName());
            mFourthFragment = (FourthFragment) FourthFragment.instantiate(getApplicationContext(), FourthFragment.class.getName());
            mPersonalFragment = (PersonalFragment) PersonalFragment.instantiate(getApplicationContext(), PersonalFragment.class.getName());
        } else {
            mHomeFragment = (HomeFragment) getSupportFragmentManager().getFragment(savedInstanceState, HomeFragment.class.getName());
            mSecondFragment = (SecondFragment) getSupportFragmentManager().getFragment(savedInstanceState, SecondFragment.class.getName());
            mThirdFragment = (ThirdFragment) getSupportFragmentManager().getFragment(savedInstanceState, ThirdFragment.class.getName());
            mFourthFragment = (FourthFragment) getSupportFragmentManager().getFragment(savedInstanceState, FourthFragment.class.getName());
            mPersonalFragment = (PersonalFragment) getSupportFragmentManager().getFragment(savedInstanceState, PersonalFragment.class.getName());
        }
        fragmentList.add(mHomeFragment);
        fragmentList.add(mSecondFragment);
        fragmentList.add(mThirdFragment);
        fragmentList.add(mFourthFragment);
        fragmentList.add(mPersonalFragment);
        // Swiping is turned off so the radio group stays the only way to change pages and its
        // checked button keeps matching the page.
        vp.setPagingEnabled(false);
        vp.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        // A limit of 4 with five pages keeps every other page alive beside the current one,
        // whichever page is shown, so switching pages doesn't tear down a fragment's view.
        vp.setOffscreenPageLimit(4);
    }

    class MyViewPagerAdapter extends FragmentPagerAdapter {


        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // This returns the prebuilt instances rather than creating new ones, so the fragment
            // fields stay the same objects the pager shows.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also handed to the personal page.
        mPersonalFragment.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Any exception while storing the fragments is printed and swallowed, so it doesn't escape
        // from saving state.
        try {
            getSupportFragmentManager().putFragment(outState, HomeFragment.class.getName(), mHomeFragment);
            getSupportFragmentManager().putFragment(outState, SecondFragment.class.getName(), mSecondFragment);
            getSupportFragmentManager().putFragment(outState, ThirdFragment.class.getName(), mThirdFragment);
            getSupportFragmentManager().putFragment(outState, FourthFragment.class.getName(), mFourthFragment);
            getSupportFragmentManager().putFragment(outState, PersonalFragment.class.getName(), mPersonalFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the time, in milliseconds, of the last back press that showed the hint; 0 means no
     * press yet.
     */
    long defTime = 0;

    @Override
    public void onBackPressed() {
        // For example, a press at 10000 ms shows the hint and stores 10000. A press at 11500 is
        // 1500 ms later, within 2000, so the activity closes. A press at 12500 instead would be
        // 2500 ms later and would only show the hint again.
        if (defTime == 0 || System.currentTimeMillis() - defTime > 2000) {
            Toast.makeText(this, "再按一次离开", Toast.LENGTH_SHORT).show();
            defTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the shared toast so a pending one is not left on screen after this activity is
        // destroyed.
        ToastUtils.cancelMyToast();
    }
}
