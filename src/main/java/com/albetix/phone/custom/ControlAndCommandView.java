/*
 * Shows a draggable floating panel with a queue of received gifts, each of which drives either a
 * toy or a command, and counts down the entry at the head of the queue. setData merges incoming
 * beans into giftBeanList through editControlAndCommandList, then refreshUI treats the first bean
 * as the running one and the rest as waiting, fills the text fields and starts a CountDownTimer
 * for the head. When that timer finishes it removes the head and calls refreshUI again, so the
 * queue advances on its own. setConnectStatus picks the wait, expanded or shrunk layout, using the
 * status field that title clicks toggle. Device state from setConnectDeviceStatus decides which
 * listener callback a tap on the wait area fires.
 */
package com.albetix.phone.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ryan.baselib.widget.CircleImageView;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.LiveAnchorActivity;
import com.albetix.phone.bean.LiveReceiveGiftBean;
import com.albetix.phone.dialog.CommandType;
import com.albetix.phone.event.ConnectDeviceEvent;
import com.albetix.phone.event.GiftCountDownEvent;
import com.albetix.phone.glide.ImgLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * The inflated layout is added as this LinearLayout's only child, and its size is set by
 * setConnectStatus rather than by the XML.
 */
public class ControlAndCommandView extends LinearLayout {

    public ControlAndCommandView(Context context) {
        super(context);
        // Pixels per dp, used by setConnectStatus to turn its dp widths, margins and padding into
        // pixels.
        density = getResources().getDisplayMetrics().density;
        isConnect = false;
        init(context);
    }

    public ControlAndCommandView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        isConnect = false;
        init(context);
    }

    /**
     * Sets only density and isConnect; the layout is inflated only through init, which this
     * constructor does not call.
     */
    public ControlAndCommandView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        isConnect = false;
    }

    public ControlAndCommandView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        density = getResources().getDisplayMetrics().density;
        isConnect = false;
    }

    /**
     * initView must run before bindEvents, because every listener is attached to a field that
     * initView assigns.
     */
    private void init(Context context) {
        initView(context);
        bindEvents();
        loadData();
    }

    private CircleImageView civHead, civHead1;
    private ConstraintLayout clLayout, clBodyMain, clExpand, clShrinkList2, clControlLayout, clCommandLayout;
    private ImageView ivExpanded, ivZoom;
    private TextView tvTitle, tvCharge;
    private LinearLayout llWait, llShrinkUp;

    private CircularProgressBar progressBar;
    private TextView tvToy, tvToyContent, tvCommand, tvCommandContent, tvTime, tvTimeShrinkUp;
    private LinearLayout llTime;

    // Expand类
    private TextView tvLabel, tvToyPeople, tvToyName, tvToyTime, tvToyStatus, tvToyName2,
            tvToyTime2, tvToyStatus2, tvCommandName, tvCommandTime, tvCommandName2, tvCommandTime2, tvCommandStatus, tvCommandStatus2, tvLineCount;

    private LinearLayout llToy1, llToy2, llCommand1, llCommand2;

    /**
     * Counts tenths of a second of the head entry that have already run: onTick adds one every 100
     * ms, and refreshUI converts it to seconds with /10 or back with *10.
     */
    private int elapsedTime = 0;
    private CircleImageView civHeadExpand;
    private CircularProgressBar civHeadBg, civHeadBg1, civHeadExpandProgressBar;

    private TextView tvTimeLeft;

    //开机时先加载没有礼物
    private List<LiveReceiveGiftBean> giftBeanList = new ArrayList<>();

    private View view;
    /**
     * The layout mode the connected panel returns to on each refresh; expandView sets it to
     * CONNECT_SUCCESS_EXPAND or CONNECT_SUCCESS_SHRINK, and refreshUI passes it to
     * setConnectStatus whenever the list is not empty.
     */
    private int status = 1;
    /**
     * True while no head countdown is running, which lets refreshUI start one; onFinish and
     * release set it back to true.
     */
    private boolean dowTimerFinish1 = true;
    private boolean dowTimerFinish2 = true;

    /**
     * The bean whose countdown is running; onFinish removes this exact object from giftBeanList.
     */
    private LiveReceiveGiftBean tempFirst = new LiveReceiveGiftBean();
    /**
     * String snapshots of the running head taken when its timer starts, so refreshUI can tell when
     * a merge has changed the swftime of the same uid and gift.
     */
    private String tempFirstUid = "", tempFirstGiftId = "", tempFirstSwftime = "";

    private TextView tvIsConnect;

    private CountDownTimer downTimer1, downTimer2;
    private Context mContext;
    /**
     * Time of the last ACTION_DOWN, used by move to tell a quick tap from a drag.
     */
    private long currentTimeMillis = 0;
    private float density;
    private boolean isConnect;
    int i = 0;

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        mContext = context;

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().isRegistered(this);
        }

        // Inflated with a null root, so the XML root's layout params are dropped; setConnectStatus
        // later replaces them with fixed dp sizes.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_control_command, null);
        // Stays hidden until setControlOrCommandStatus makes it visible.
        view.setVisibility(GONE);
        tvTitle = view.findViewById(R.id.title);
        clBodyMain = view.findViewById(R.id.cl_body_main);
        tempTitleParams = tvTitle.getLayoutParams();
        clLayout = view.findViewById(R.id.cl_layout);
        ivExpanded = view.findViewById(R.id.iv_expanded);
        ivZoom = view.findViewById(R.id.iv_zoom);
        ivZoom.setVisibility(GONE);
        llWait = view.findViewById(R.id.ll_wait);
        tvCharge = view.findViewById(R.id.tv_charge);
        tvCharge.setVisibility(GONE);
        llShrinkUp = view.findViewById(R.id.ll_shrink_up);
        civHead = view.findViewById(R.id.civ_head);
        tvToy = view.findViewById(R.id.tv_control);
        tvToyContent = view.findViewById(R.id.tv_control_content);
        civHead1 = view.findViewById(R.id.civ_head_1);
        tvCommand = view.findViewById(R.id.tv_command);
        tvCommandContent = view.findViewById(R.id.tv_command_content);
        tvTimeShrinkUp = view.findViewById(R.id.tv_time_shrink_up);
        clShrinkList2 = view.findViewById(R.id.cl_shrink_list_2);
        clExpand = view.findViewById(R.id.cl_expand);
        llTime = view.findViewById(R.id.ll_time);
        tvTime = view.findViewById(R.id.tv_time);
        tvLabel = view.findViewById(R.id.tv_label);
        civHeadExpand = view.findViewById(R.id.civ_head_expand);
        tvToyPeople = view.findViewById(R.id.tv_control_people);
        tvLineCount = view.findViewById(R.id.tv_line_count);
        tvToyName = view.findViewById(R.id.tv_control_name_1);
        tvToyTime = view.findViewById(R.id.tv_control_time);
        tvToyStatus = view.findViewById(R.id.tv_control_status);
        tvToyName2 = view.findViewById(R.id.tv_control_name_2);
        tvToyTime2 = view.findViewById(R.id.tv_control_time_2);
        tvToyStatus2 = view.findViewById(R.id.tv_control_status_2);
        tvCommandName = view.findViewById(R.id.tv_command_name);
        tvCommandTime = view.findViewById(R.id.tv_command_time);
        tvCommandStatus = view.findViewById(R.id.tv_command_status);
        tvCommandName2 = view.findViewById(R.id.tv_command_name_2);
        tvCommandTime2 = view.findViewById(R.id.tv_command_time_2);
        tvCommandStatus2 = view.findViewById(R.id.tv_command_status_2);
        llCommand2 = view.findViewById(R.id.ll_command_2);
        llCommand1 = view.findViewById(R.id.ll_command);
        tvTimeLeft = view.findViewById(R.id.tv_time_left);
        progressBar = view.findViewById(R.id.ll_time_anim);
        tvIsConnect = view.findViewById(R.id.tv_is_connect);
        tvIsConnect.setVisibility(GONE);
        civHeadExpandProgressBar = view.findViewById(R.id.civ_head_progress_bar);
        civHeadExpandProgressBar.setShowBackground(false);
        // Max and progress are both 1000, so these rings start full.
        civHeadExpandProgressBar.setMaxProgress(1000);
        civHeadExpandProgressBar.setProgress(1000);
        civHeadBg = view.findViewById(R.id.civ_head_bg);
        civHeadBg.setShowBackground(false);
        civHeadBg1 = view.findViewById(R.id.civ_head_bg_1);
        civHeadBg1.setShowBackground(false);
        civHeadBg1.setMaxProgress(1000);
        civHeadBg1.setProgress(1000);
        llToy1 = view.findViewById(R.id.ll_toy_1);
        llToy2 = view.findViewById(R.id.ll_toy_2);
        clCommandLayout = view.findViewById(R.id.cl_command_layout);
        clCommandLayout.setVisibility(GONE);
        clControlLayout = view.findViewById(R.id.cl_control_layout);
        clControlLayout.setVisibility(GONE);
        addView(view);

        // Any status other than 2 means not connected, so the widget starts with the not-connected
        // label and colours.
        setConnectDeviceStatus(new ConnectDeviceEvent(3, ""));
        // Placeholder head values, used until refreshUI stores a real first bean here.
        tempFirst.setSwftime("0");
        tempFirst.setGiftId("-1");
        tempFirst.setUid("");

        // Reuses the body visibility that expandView last stored in AppConfig.
        clBodyMain.setVisibility(AppConfig.getInstance().getClBodyMainVisibility());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindEvents() {
        // Clicks still reach these handlers for short taps, because move returns false on
        // ACTION_DOWN and on an ACTION_UP within 150 ms, so the view's own touch handling still
        // sees the press and release.
        tvTitle.setOnClickListener(this::expandView);
        llWait.setOnClickListener(this::showDevicePanel);
        tvIsConnect.setOnClickListener(this::openLovense);

        // 设置 TouchListener
        tvTitle.setOnTouchListener((v, event) -> titleTouch(v, event));
        llWait.setOnTouchListener((v, event) -> waitTouch(v, event));
        // Here the listener's view argument is this widget itself, so a drag anywhere on the panel
        // moves it.
        this.setOnTouchListener((v, event) -> rootTouch(v, event));
    }

    /**
     * In wait mode a title tap only shows or hides the body and stores that choice in AppConfig.
     * Otherwise it swaps the expanded and shrunk sections and flips the arrow. For example,
     * clExpand VISIBLE and llShrinkUp GONE become GONE and VISIBLE, so status becomes
     * CONNECT_SUCCESS_SHRINK and later refreshes keep the shrunk layout.
     */
    private void expandView(View view) {
        if (llWait.getVisibility() == VISIBLE) {
            if (clBodyMain.getVisibility() == GONE) {
                AppConfig.getInstance().setClBodyMainVisibility(View.VISIBLE);
                clBodyMain.setVisibility(VISIBLE);
            } else {
                AppConfig.getInstance().setClBodyMainVisibility(View.GONE);
                clBodyMain.setVisibility(GONE);
            }
        } else {
            ivExpanded.setRotation(ivExpanded.getRotation() + 180);
            int clExpandVisibility = clExpand.getVisibility();
            clExpand.setVisibility(llShrinkUp.getVisibility());
            llShrinkUp.setVisibility(clExpandVisibility);
            status = llShrinkUp.getVisibility() == GONE ? CONNECT_SUCCESS_EXPAND : CONNECT_SUCCESS_SHRINK;
        }
    }

    /**
     * listener is used without a null check, so setListener must be called before the wait area
     * can be tapped.
     */
    private void showDevicePanel(View view) {

        if (isConnect) {
            listener.showToy();
        } else {
            listener.showCommand();
        }
    }

    /**
     * Raw screen coordinates of the last ACTION_DOWN; dx and dy hold the touch point's offset
     * inside the view, so the view does not jump under the finger when a drag starts.
     */
    private float startX, startY;
    private int dx;
    private int dy;

    private ViewGroup.LayoutParams tempTitleParams;
    private ViewGroup.LayoutParams temptLayoutParams;
    /**
     * Any value other than 0 or 1 passed to setConnectStatus falls through to the shrunk layout.
     */
    public static final int CONNECT_WAIT = 0;                    //等待状态
    public static final int CONNECT_SUCCESS_EXPAND = 1;          //已连接 展开状态
    public static final int CONNECT_SUCCESS_SHRINK = 2;          //已连接 缩放状态

    /**
     * mContext is cast without a check, so this widget must be created with a LiveAnchorActivity
     * context, or a tap throws ClassCastException.
     */
    private void openLovense(View view) {
        ((LiveAnchorActivity) mContext).lovense();
    }

    // 处理 TitleTouch 事件
    private boolean titleTouch(View view, MotionEvent event) {
        // Passes the whole widget rather than the title, so dragging the title moves the entire
        // panel.
        return move(this, event);
    }

    // 处理 WaitTouch 事件
    private boolean waitTouch(View view, MotionEvent event) {
        return move(this, event);
    }

    // 处理 RootTouch 事件
    private boolean rootTouch(View view, MotionEvent event) {
        return move(view, event);
    }

    // 通用的移动处理方法
    private boolean move(View view, MotionEvent event) {
        // On DOWN the offset from the view's position is stored, and on MOVE the view is placed at
        // the raw position minus that offset. For example, a touch at raw x 300 on a view at x 250
        // gives dx 50; moving to raw 420 sets x to 370.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentTimeMillis = System.currentTimeMillis();  // 记录按下时间
                startX = event.getRawX();  // 记录触摸点的 X 坐标
                startY = event.getRawY();  // 记录触摸点的 Y 坐标
                dx = (int) (startX - view.getX());  // 计算 X 偏移量
                dy = (int) (startY - view.getY());  // 计算 Y 偏移量
                view.getParent().requestDisallowInterceptTouchEvent(true);  // 防止父布局拦截事件
                break;

            case MotionEvent.ACTION_UP:
                long currentTime = System.currentTimeMillis();
                long timeDiff = currentTime - currentTimeMillis;  // 时间差，用于区分点击和拖动

                // A press held longer than 150 ms counts as a drag even if the finger never moved,
                // and returning true stops the click from firing.
                if (timeDiff > 150) {  // 如果时间差大于 150ms，视为拖动并消费事件
                    view.getParent().requestDisallowInterceptTouchEvent(true);  // 防止父布局拦截
                    return true;
                } else {
                    view.getParent().requestDisallowInterceptTouchEvent(false);  // 允许父布局拦截事件
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // 实时更新视图的位置
                view.setX(event.getRawX() - dx);
                view.setY(event.getRawY() - dy);
                view.getParent().requestDisallowInterceptTouchEvent(true);  // 防止父布局拦截事件
                // Consuming every move keeps the title and wait-area click handlers from receiving
                // the drag.
                return true;

            default:
                break;
        }
        return false;
    }

    private ToyAndCommandListener listener;  // 监听器用于切换视图

    /**
     * Only empties text; visibilities and avatars keep their previous state.
     */
    public void clear() {
        tvLabel.setText("");
        tvToy.setText("");
        tvToyContent.setText("");
        tvCommand.setText("");
        tvCommandContent.setText("");
        tvLineCount.setText("");
        tvToyName.setText("");
        tvToyTime.setText("");
        tvToyStatus.setText("");
        tvToyName2.setText("");
        tvToyTime2.setText("");
        tvToyStatus2.setText("");
        tvCommandName.setText("");
        tvCommandTime.setText("");
        tvCommandStatus.setText("");
        tvCommandName2.setText("");
        tvCommandTime2.setText("");
        tvCommandStatus2.setText("");
        tvTimeLeft.setText("");
    }

    /**
     * Type 1 removes l through List.remove, which matches by equals. Any other type appends s,
     * which must then be non-null, and folds each run of adjacent beans with the same uid and
     * giftId into the first bean of the run. For example, [A/g1 10s, A/g1 5s, B/g2 8s] becomes
     * [A/g1 15s, B/g2 8s], while [A, B, A] stays as three. The folding changes the beans in place,
     * and a swftime that is not numeric throws NumberFormatException.
     */
    public void editControlAndCommandList(List<LiveReceiveGiftBean> s, LiveReceiveGiftBean l, int type) {
        synchronized (this) {
            if (type == 1) {
                giftBeanList.remove(l);
            } else {
                giftBeanList.addAll(s);
                if (giftBeanList.size() > 0) {
                    boolean flag = true;
                    List<LiveReceiveGiftBean> giftBeans2 = new ArrayList<>();
                    LiveReceiveGiftBean liveReceiveGiftBean = giftBeanList.get(0);
                    for (int i = 1; i < giftBeanList.size(); i++) {
                        if (Objects.equals(liveReceiveGiftBean.getUid(), giftBeanList.get(i).getUid()) && Objects.equals(liveReceiveGiftBean.getGiftId(), giftBeanList.get(i).getGiftId())) {
                            liveReceiveGiftBean.setSwftime((Integer.parseInt(liveReceiveGiftBean.getSwftime()) + Integer.parseInt(giftBeanList.get(i).getSwftime())) + "");
                            liveReceiveGiftBean.setGiftCount(liveReceiveGiftBean.getGiftCount() + giftBeanList.get(i).getGiftCount());
                            // flag stays true only until the first run ends, so only the first run
                            // copies the newer expireTime; later runs that fold get "-1", which
                            // refreshUI treats as "use elapsedTime".
                            if (flag) {
                                liveReceiveGiftBean.setExpireTime(giftBeanList.get(i).getExpireTime());
                            } else {
                                liveReceiveGiftBean.setExpireTime("-1");
                            }
                        } else {
                            flag = false;
                            giftBeans2.add(liveReceiveGiftBean);
                            liveReceiveGiftBean = giftBeanList.get(i);
                        }
                    }
                    giftBeans2.add(liveReceiveGiftBean);
                    giftBeanList = giftBeans2;
                }
            }
        }
    }

    public void loadData() {
    }

    /**
     * 刷新控制和指令数据视图
     *
     * @param giftBeanList 指令数据集合
     */
    @SuppressLint("SetTextI18n")
    public void refreshUI(List<LiveReceiveGiftBean> giftBeanList) {
        // An empty queue forces the wait layout; otherwise the last chosen connected mode is kept.
        if (giftBeanList.size() == 0) {//状态为等待
            setConnectStatus(0);
        } else {
            setConnectStatus(status);
        }

        clear();
        List<LiveReceiveGiftBean> giftBeans1 = new ArrayList<>();
        List<LiveReceiveGiftBean> giftBeans2 = new ArrayList<>();
        LiveReceiveGiftBean first = null;
        int totalSeconds = 0;
        // The first bean is the running head. Every later bean adds its swftime to totalSeconds
        // and goes into the toy or the command list. For example, [head 10s, toy 5s, command 8s]
        // gives totalSeconds 13 with one bean in each list.
        for (LiveReceiveGiftBean l : giftBeanList) {
            if (first == null) {
                first = l;
            } else {
                totalSeconds += Integer.parseInt(l.getSwftime());
                if (l.getGif() == Integer.parseInt(CommandType.TYPE_TOY.getValue())) {
                    giftBeans1.add(l);
                } else {
                    giftBeans2.add(l);
                }
            }
        }

        if (giftBeans1.size() > 0) {
            clControlLayout.setVisibility(VISIBLE);
        } else {
            clControlLayout.setVisibility(GONE);
        }

        if (giftBeans2.size() > 0) {
            clCommandLayout.setVisibility(VISIBLE);
        } else {
            clCommandLayout.setVisibility(GONE);
        }

        if (totalSeconds == 0) {
            tvTimeLeft.setVisibility(GONE);
        } else {
            tvTimeLeft.setVisibility(VISIBLE);
            tvTimeLeft.setText(getResources().getString(R.string.live_remaining_execution_time) + totalSeconds + getResources().getString(R.string.second));
        }

        if (giftBeanList.size() > 0) {//显示当前排队数
            // The head is not counted as waiting, so a list of 3 shows 2 in line.
            tvLineCount.setText(getResources().getString(R.string.live_in_line) + (giftBeanList.size() - 1) + getResources().getString(R.string.live_bit));
        }

        if (first != null) {//显示第一条数据
            ImgLoader.displayAvatar(first.getAvatar(), civHeadExpand);
            tvToyPeople.setText(getResources().getString(R.string.live_toy_person) + ": " + first.getUserNiceName());

            ImgLoader.displayAvatar(first.getAvatar(), civHead);
            tvToyContent.setText(getResources().getString(R.string.live_toy_person) + ": " + first.getUserNiceName());

            if (first.getGif() == Integer.parseInt(CommandType.TYPE_TOY.getValue())) {
                tvToy.setText(getResources().getString(R.string.live_toy) + ": " + first.getGiftName());
            } else {
                tvToy.setText(getResources().getString(R.string.live_command) + ": " + first.getGiftName());
            }

            tvLabel.setText(first.getGiftName());

            // A new timer starts when none is running, or when the same uid and gift is still at
            // the head but its swftime differs from the snapshot, which happens after a merge has
            // added time to it. For example, a running A/g1 at 10s that grows to 15s restarts with
            // the extra time.
            if (dowTimerFinish1 || (tempFirstUid.equals(first.getUid()) && tempFirstGiftId.equals(first.getGiftId()) && !tempFirstSwftime.equals(first.getSwftime()))) {
                dowTimerFinish1 = false;

                tempFirst = first;
                tempFirstUid = first.getUid();
                tempFirstGiftId = tempFirst.getGiftId();
                tempFirstSwftime = first.getSwftime();
                if (downTimer2 != null) {
                    downTimer2.cancel();
                }

                // ratio is the number of seconds left. With an expireTime, ratio is expireTime
                // minus the current epoch seconds plus 2, and elapsedTime is set from it: swftime
                // 30 with expiry 20 s away gives ratio 22 and elapsedTime 80. The field list's
                // head then gets "-1", so a later restart uses elapsedTime instead: swftime 15
                // with elapsedTime 40 gives ratio 11.
                long ratio;
                if (first.getExpireTime() != null && !first.getExpireTime().equals("-1")) {
                    ratio = Math.round(Long.parseLong(first.getExpireTime()) - System.currentTimeMillis() / 1000) + 2;
                    elapsedTime = (int) (Integer.parseInt(first.getSwftime()) - ratio) * 10;
                    this.giftBeanList.get(0).setExpireTime("-1");
                } else {
                    ratio = Integer.parseInt(first.getSwftime()) - elapsedTime / 10;
                }

                // The max is in milliseconds to match the millisUntilFinished value that onTick
                // passes to setProgress.
                progressBar.setMaxProgress(Integer.parseInt(first.getSwftime()) * 1000L);
                civHeadBg.setMaxProgress(Integer.parseInt(first.getSwftime()) * 1000L);

                if (first.getGif() == Integer.parseInt(CommandType.TYPE_TOY.getValue())) {
                    // Only toy heads post the remaining seconds on the EventBus.
                    EventBus.getDefault().post(new GiftCountDownEvent(ratio, first.getGitType()));
                }

                // Ticks every 100 ms, which keeps elapsedTime in tenths of a second.
                downTimer2 = new CountDownTimer(ratio * 1000, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {//每100毫秒触发一次
                        elapsedTime++;

                        // Shows whole seconds left, truncated toward zero.
                        tvTime.setText(Integer.parseInt(java.lang.String.valueOf((int) millisUntilFinished / 1000)) + getResources().getString(R.string.second));
                        tvTimeShrinkUp.setText(Integer.parseInt(java.lang.String.valueOf((int) millisUntilFinished / 1000)) + getResources().getString(R.string.second));

                        progressBar.setProgress(millisUntilFinished);
                        civHeadBg.setProgress(millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        tvToyPeople.setText("");
                        elapsedTime = 0;
                        progressBar.setProgress(0);

                        civHeadExpandProgressBar.setMaxProgress(0);

                        if (downTimer2 != null) {
                            downTimer2.cancel();
                        }

                        dowTimerFinish1 = true;

                        editControlAndCommandList(null, tempFirst, 1);
                        refreshUI(ControlAndCommandView.this.giftBeanList);
                    }
                }.start();
            }
        }

        // Each row is hidden first and shown only if a bean exists for it; at most two toys and
        // two commands are listed.
        llToy1.setVisibility(View.GONE);
        if (giftBeans1.size() > 0) {
            llToy1.setVisibility(View.VISIBLE);
            tvToyName.setText(giftBeans1.get(0).getUserNiceName());
            tvToyTime.setText(giftBeans1.get(0).getSwftime() + getResources().getString(R.string.second));
            tvToyStatus.setText(giftBeans1.get(0).getGiftName());
        }
        llToy2.setVisibility(View.GONE);
        if (giftBeans1.size() > 1) {
            llToy2.setVisibility(VISIBLE);
            tvToyName2.setText(giftBeans1.get(1).getUserNiceName());
            tvToyTime2.setText(giftBeans1.get(1).getSwftime() + getResources().getString(R.string.second));
            tvToyStatus2.setText(giftBeans1.get(1).getGiftName());
        }

        llCommand1.setVisibility(View.GONE);
        if (giftBeans2.size() > 0) {
            llCommand1.setVisibility(View.VISIBLE);
            tvCommandName.setText(giftBeans2.get(0).getUserNiceName());
            tvCommandTime.setText(giftBeans2.get(0).getSwftime() + getResources().getString(R.string.second));
            tvCommandStatus.setText(giftBeans2.get(0).getGiftName());
        }
        llCommand2.setVisibility(View.GONE);
        if (giftBeans2.size() > 1) {
            llCommand2.setVisibility(View.VISIBLE);
            tvCommandName2.setText(giftBeans2.get(1).getUserNiceName());
            tvCommandTime2.setText(giftBeans2.get(1).getSwftime() + getResources().getString(R.string.second));
            tvCommandStatus2.setText(giftBeans2.get(1).getGiftName());
        }

        // The shrunk layout shows the next bean in line, the one after the head, with its avatar.
        clShrinkList2.setVisibility(GONE);
        if (giftBeanList.size() > 1) {
            clShrinkList2.setVisibility(VISIBLE);
            ImgLoader.displayAvatar(giftBeanList.get(1).getAvatar(), civHead1);

            if (giftBeanList.get(1).getGif() == Integer.parseInt(CommandType.TYPE_TOY.getValue())) {
                tvCommand.setText(getResources().getString(R.string.live_toy) + ": " + giftBeanList.get(1).getGiftName());
            } else {
                tvCommand.setText(getResources().getString(R.string.live_command) + ": " + giftBeanList.get(1).getGiftName());
            }
            tvCommandContent.setText(getResources().getString(R.string.live_toy_person) + ": " + giftBeanList.get(1).getUserNiceName());
        }
    }

    /**
     * Returns the widget to its starting state: no timer, an empty queue, hidden, in the wait
     * layout and not connected.
     */
    public void release() {
        if (downTimer2 != null) {
            downTimer2.cancel();
        }
        dowTimerFinish1 = true;
        elapsedTime = 0;
        clear();
        giftBeanList = new ArrayList<>();
        view.setVisibility(GONE);
        tvCharge.setVisibility(GONE);
        tvIsConnect.setVisibility(GONE);
        setConnectStatus(CONNECT_WAIT);
        setConnectDeviceStatus(new ConnectDeviceEvent(3, ""));

    }

    //设置电量
    public void setCharge(int charge) {
        // Values above 20 use the normal colour; 20 and below are shown in red.
        if (charge > 20) {
            tvCharge.setText(charge + "%");
            tvCharge.setTextColor(mContext.getResources().getColor(R.color.enterRoom));
        } else {
            tvCharge.setText(charge + "%");
            tvCharge.setTextColor(mContext.getResources().getColor(R.color.red));
        }
    }

    //设置连接状态
    @SuppressLint("UseCompatTextViewDrawableApis")
    public void setConnectDeviceStatus(ConnectDeviceEvent event) {
        // Only status 2 counts as connected. That branch also shows the charge and the label,
        // while the other branch only recolours them, so their visibility is left as it was.
        isConnect = event.getStatus() == 2;
        if (isConnect) {
            tvCharge.setVisibility(VISIBLE);
            tvIsConnect.setVisibility(VISIBLE);
            tvIsConnect.setText(mContext.getResources().getString(R.string.live_device_connected));
            tvIsConnect.setTextColor(mContext.getResources().getColor(R.color.green));
            // setCompoundDrawableTintList exists only from API 23, so older devices keep the
            // default drawable tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvIsConnect.setCompoundDrawableTintList(ContextCompat.getColorStateList(mContext, R.color.green));
            }
        } else {
            tvIsConnect.setText(mContext.getResources().getString(R.string.live_device_not_connected));
            tvIsConnect.setTextColor(mContext.getResources().getColor(R.color.red));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvIsConnect.setCompoundDrawableTintList(ContextCompat.getColorStateList(mContext, R.color.red));
            }
        }
    }

    /**
     * Wait mode is 95 dp wide and fills the parent's height; both connected modes are 180 dp wide
     * and wrap their content. At density 2.0 that is 190 px against 360 px.
     */
    public void setConnectStatus(int connectStatus) {
        if (connectStatus == CONNECT_WAIT) {
            ivExpanded.setVisibility(GONE);
            clExpand.setVisibility(GONE);
            llShrinkUp.setVisibility(GONE);
            llWait.setVisibility(VISIBLE);
            clBodyMain.setVisibility(AppConfig.getInstance().getClBodyMainVisibility());
            ivZoom.setVisibility(VISIBLE);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams((int) (95 * density), ViewGroup.LayoutParams.MATCH_PARENT);
            clLayout.setLayoutParams(layoutParams1);
            view.setLayoutParams(layoutParams1);
            // The cast requires the title's parent in item_control_command to be a
            // ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.leftMargin = 0;
            tvTitle.setLayoutParams(layoutParams);
            tvTitle.setPadding((int) (10 * density), 0, (int) (10 * density), 0);
        } else if (connectStatus == CONNECT_SUCCESS_EXPAND) {
            ivExpanded.setVisibility(VISIBLE);
            clExpand.setVisibility(VISIBLE);
            llShrinkUp.setVisibility(GONE);
            llWait.setVisibility(GONE);
            clBodyMain.setVisibility(VISIBLE);
            ivZoom.setVisibility(GONE);
            clLayout.setLayoutParams(new LinearLayout.LayoutParams((int) (180 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setLayoutParams(new LinearLayout.LayoutParams((int) (180 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.leftMargin = (int) (60 * density);
            tvTitle.setLayoutParams(layoutParams);
            tvTitle.setPadding(0, 0, (int) (60 * density), 0);
        } else {
            ivExpanded.setVisibility(VISIBLE);
            clExpand.setVisibility(GONE);
            llShrinkUp.setVisibility(VISIBLE);
            llWait.setVisibility(GONE);
            clBodyMain.setVisibility(VISIBLE);
            ivZoom.setVisibility(GONE);
            clLayout.setLayoutParams(new LinearLayout.LayoutParams((int) (180 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setLayoutParams(new LinearLayout.LayoutParams((int) (180 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.leftMargin = (int) (60 * density);
            tvTitle.setLayoutParams(layoutParams);
            tvTitle.setPadding(0, 0, (int) (60 * density), 0);
        }
    }

    //设置玩具或者指令状态
    public void setControlOrCommandStatus(String commandStatus, int status) {
        // Makes the whole widget visible; for a toy, status 0 hides the connection label and the
        // charge, and any other status shows them.
        view.setVisibility(VISIBLE);
        if (commandStatus.equals(CommandType.TYPE_COMMAND.getValue())) {
            clCommandLayout.setVisibility(VISIBLE);
        } else if (commandStatus.equals(CommandType.TYPE_TOY.getValue())) {
            clControlLayout.setVisibility(VISIBLE);
            if (status == 0) {
                tvIsConnect.setVisibility(GONE);
                tvCharge.setVisibility(GONE);
            } else {
                tvIsConnect.setVisibility(VISIBLE);
                tvCharge.setVisibility(VISIBLE);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void setData(List<LiveReceiveGiftBean> giftBeans) {
        // Merges into the field list first, then refreshes from that list, so the UI always
        // reflects the folded queue.
        editControlAndCommandList(giftBeans, null, 0);
        refreshUI(giftBeanList);
    }

    public void setListener(ToyAndCommandListener listener) {
        this.listener = listener;
    }

    /**
     * Type 2 asks for the shrunk layout and any other value for the expanded one; nothing happens
     * if that layout is already shown or the widget is in wait mode. Otherwise performClick runs
     * expandView, which swaps the two sections.
     */
    public void toggleView(int type) {
        if (type == 2) {
            if (llShrinkUp.getVisibility() == VISIBLE) {
                return;
            }
        } else {
            if (clExpand.getVisibility() == VISIBLE) {
                return;
            }
        }

        if (llWait.getVisibility() != VISIBLE) {
            tvTitle.performClick();
        }
    }
}
