/*
 * Runs a fingertip roulette. When MyView reports two or more touch points, a Timer sends message 1
 * to the main-thread handler every second; each message counts secondsLeft down and shows it in
 * the prompt. At zero the timer is cancelled, MyView is started, a random step count is set, and
 * scheduleTouchUpdate starts a chain of 300 ms posts that moves the selection backward through the
 * circles and vibrates on each step until the count runs out. When fewer than two points remain,
 * the listener cancels the timer, resets the counters and clears the selection. The static
 * accessors let the inner classes reach private members.
 */
package com.zenreria.zdzq.activty;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.view.MyView;
import com.zenreria.zdzq.view.VibrateUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIVerticalTextView;
import com.rwzq.hxgjbrq.iowiyit.R;

import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public final class ZjlpActivity extends AdActivity {

    /**
     * Starts at 5 for the first round, but both reset branches set it to 10, so later countdowns
     * run longer.
     */
    private long secondsLeft = 5L;

    /**
     * A new Timer is made for each round because a cancelled Timer cannot schedule again.
     */
    private Timer countdownTimer;
    /**
     * Steps left in the selection chain; the initial 10 is replaced with a random count when the
     * countdown ends.
     */
    private int remainingPoints = 10;
    /**
     * 倒计时是否正在进行
     */
    private boolean running;

    /**
     * 当前需要落下的点的索引
     */
    private int pointIndex;

    private HashMap viewCache;

    /**
     * Created on the main thread, so handleMessage runs there and may touch views for the Timer
     * thread.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The count is decremented before it is shown: from 5, the ticks show 4, 3, 2, 1
                // and 0, and the game starts on the tick that reaches 0.
                ZjlpActivity.tickCountdown(ZjlpActivity.this);
                TextView tvtext = (QMUIVerticalTextView) ZjlpActivity.this.getViewById(R.id.tvtext);
                tvtext.setText("所有参与者将手指放入屏幕上" + String.valueOf(ZjlpActivity.getSecondsLeft(ZjlpActivity.this)) + "开始");
                tvtext.setVisibility(View.VISIBLE);
                // decrementSecond clamps at 0, so this test is met once the count runs out.
                if (ZjlpActivity.getSecondsLeft(ZjlpActivity.this) <= 0L) {
                    Timer timer = ZjlpActivity.getCountdownTimer(ZjlpActivity.this);
                    if (timer != null) {
                        timer.cancel();
                    }

                    tvtext.setVisibility(View.GONE);


                    //开始指尖游戏
                    ((MyView) ZjlpActivity.this.getViewById(R.id.toucher)).setStarted(true);
                    //设置标记点数量
                    setRemainingPoints(new Random().nextInt(50)+30);
                    // Set to the circle count, so the first step decrements it to the last
                    // circle's index.
                    setPointIndex(((MyView) ZjlpActivity.this.getViewById(R.id.toucher)).getCircles().size());
                    ZjlpActivity.scheduleNextTouch(ZjlpActivity.this);

                }
            }

        }
    };


    private final void decrementSecond() {
        // The clamp below keeps the count at 0 or above.
        secondsLeft += -1L;
        Log.i("8899", "mSecond: " + secondsLeft);
        if (secondsLeft < 0L) {
            secondsLeft = 0L;
        }

    }

    /**
     * Each run schedules the next run before moving the selection, so the chain continues while
     * remainingPoints is at least 1. With 3 circles and pointIndex 3, the selection visits index
     * 2, 1 and 0, then wraps back to 2.
     */
    private final void scheduleTouchUpdate() {
        ((MyView) this.getViewById(R.id.toucher)).postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (remainingPoints >= 1) {
                    remainingPoints--;
                    ZjlpActivity.scheduleNextTouch(ZjlpActivity.this);
                    //从id最大的开始一个一个向前排列


                    if(pointIndex>=1){
                        pointIndex--;
                    }   else{
                        // With no circles this sets -1, and the size check below then skips the
                        // selection.
                        pointIndex= ((MyView) ZjlpActivity.this.getViewById(R.id.toucher)).getCircles().size()-1;
                    }
                    // Guards against the circle list shrinking between steps.
                    if (((MyView) ZjlpActivity.this.getViewById(R.id.toucher)).getCircles().size() > pointIndex) {
                        ((MyView) ZjlpActivity.this.getViewById(R.id.toucher)).setSelectedPointId(((MyView) ZjlpActivity.this.getViewById(R.id.toucher)).getCircles().get(pointIndex).pointId);
                        // Each step vibrates for 100 ms.
                        VibrateUtils.vibrate(ZjlpActivity.getActivity(ZjlpActivity.this), 100L);
                    }

                }

            }
        }, 300L);
    }

    private final void startCountdownTimer() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 1;
                ZjlpActivity.getHandler(ZjlpActivity.this).sendMessage(message);
            }
        };
        Timer timer = this.countdownTimer;
        if (timer != null) {
            // The first run is immediate and later runs come every 1000 ms; without a timer,
            // nothing is scheduled.
            timer.schedule(task, 0L, 1000L);
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zjlp;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) this.getViewById(R.id.topbar)).setTitle("指尖轮盘");
        ((QMUIAlphaImageButton) this.getViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        ((MyView) ZjlpActivity.this.getViewById(R.id.toucher)).setOnPointCountListener(new MyView.OnPointCountListener() {
            @Override
            public final void onPointCountChanged(boolean twoOrMore) {
                if (twoOrMore) {
                    //手指点登场，开始倒计时
                    if (running)
                        return;
                    running = true;
                    countdownTimer = new Timer();
                    Log.i("8899", "init: 111");
                    startCountdown(ZjlpActivity.this);
                } else {
                    Log.i("8989", "init: 11221");
                    //手指点退场
                    //停止一切活动
                    remainingPoints = 10;
                    secondsLeft = 10L;
                    running = false;
                    ((MyView) ZjlpActivity.this.getViewById(R.id.toucher)).setSelectedPointId(-1);
                    Timer timer = countdownTimer;
                    if (timer != null) {
                        timer.cancel();
                    }

                    remainingPoints = 0;
                    secondsLeft = 10L;
                    ((QMUIVerticalTextView) ZjlpActivity.this.getViewById(R.id.tvtext)).setText("所有参与者将手指放入屏幕上");
                }

            }
        });
    }

    /**
     * Works the same way as the cache in DsybsActivity: a null lookup is stored but missed again
     * on the next call.
     */
    public View getViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    public final boolean isRunning() {
        return this.running;
    }

    public final int getRemainingPoints() {
        return this.remainingPoints;
    }

    public final int getPointIndex() {
        return this.pointIndex;
    }

    public final void setRunning(boolean running) {
        this.running = running;
    }

    public final void setRemainingPoints(int remainingPoints) {
        this.remainingPoints = remainingPoints;
    }

    public final void setPointIndex(int pointIndex) {
        this.pointIndex = pointIndex;
    }

    /**
     * Returns the base class's context field, which is used as the vibration target.
     */
    public static final BaseActivity getActivity(ZjlpActivity activity) {
        return activity.context;
    }

    public static final long getSecondsLeft(ZjlpActivity activity) {
        return activity.secondsLeft;
    }

    public static final Timer getCountdownTimer(ZjlpActivity activity) {
        return activity.countdownTimer;
    }

    public static final Handler getHandler(ZjlpActivity activity) {
        return activity.handler;
    }

    public static final void setSecondsLeft(ZjlpActivity activity, long secondsLeft) {
        activity.secondsLeft = secondsLeft;
    }

    public static final void setCountdownTimer(ZjlpActivity activity, Timer timer) {
        activity.countdownTimer = timer;
    }

    /**
     * Static wrappers like this one let the anonymous Handler and Runnable classes call the
     * private methods.
     */
    public static final void scheduleNextTouch(ZjlpActivity activity) {
        activity.scheduleTouchUpdate();
    }

    public static final void startCountdown(ZjlpActivity activity) {
        activity.startCountdownTimer();
    }

    public static final void tickCountdown(ZjlpActivity activity) {
        activity.decrementSecond();
    }
}
