/*
 * Splash screen that shows the app version under a one-shot Lottie animation. When the animation
 * ends it opens Activity_Main, passing on any extras this activity was started with, and then
 * finishes itself so that going back does not return here.
 */
package com.jalberia.onemoreagain.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.jalberia.kisstools.utils.SystemUtil;
import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.utils.MyApplication;
import com.jalberia.onemoreagain.utils.base.BaseActivity;

/**
 * 启动页
 */
public class Activity_Welcome extends BaseActivity {
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.lblBeta)
    TextView lblBeta;
    /**
     * Launch extras held until the animation ends; null when the intent carried none.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        MyApplication.setTransparentStatusBar(Activity_Welcome.this,R.color.welcomeColor);//设置沉浸模式

        bundle = getIntent().getExtras();

        // Produces text of the form "V<version name>(Build<version code>)".
        lblBeta.setText("V" + SystemUtil.GetSystemVersionName(this) + "(Build" + SystemUtil.GetSystemVersionCode(this) + ")");

        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Intent intent = new Intent(Activity_Welcome.this, Activity_Main.class);
                if (bundle != null) {
                    // Only copied when present, so Activity_Main sees the same extras this screen
                    // was launched with.
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                // Finishing here removes the splash from the back stack once Activity_Main has
                // been started.
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        // Images that data.json refers to are read from the assets "images" folder.
        animationView.setImageAssetsFolder("images");//设置图片文件夹
        animationView.setAnimation("data.json");
        // With looping off the animation plays once, so the navigation in onAnimationEnd is
        // triggered a single time.
        animationView.loop(false);
        animationView.playAnimation();
    }
}
