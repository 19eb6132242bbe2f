// Stand-in for com.nightonke.boommenu.BoomMenuButton (the BoomMenu library), which no registry
// serves. A round button showing one bar per menu item in that item's piece colour; a tap opens
// the items as a list dialog, and choosing one calls OnBoomListener.onClicked(index, button).
package com.nightonke.boommenu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.BoomButtonBuilder;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

import java.util.ArrayList;
import java.util.List;

public class BoomMenuButton extends FrameLayout {

    private final List<BoomButtonBuilder> builders = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ButtonEnum buttonEnum = ButtonEnum.Ham;
    private PiecePlaceEnum piecePlaceEnum;
    private ButtonPlaceEnum buttonPlaceEnum;
    private OnBoomListener onBoomListener;

    public BoomMenuButton(Context context) {
        this(context, null);
    }

    public BoomMenuButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoomMenuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boom();
            }
        });
    }

    public void setButtonEnum(ButtonEnum buttonEnum) {
        this.buttonEnum = buttonEnum;
    }

    public void setPiecePlaceEnum(PiecePlaceEnum piecePlaceEnum) {
        this.piecePlaceEnum = piecePlaceEnum;
        invalidate();
    }

    public PiecePlaceEnum getPiecePlaceEnum() {
        return piecePlaceEnum;
    }

    public void setButtonPlaceEnum(ButtonPlaceEnum buttonPlaceEnum) {
        this.buttonPlaceEnum = buttonPlaceEnum;
    }

    public void addBuilder(BoomButtonBuilder builder) {
        builders.add(builder);
        invalidate();
    }

    public void setOnBoomListener(OnBoomListener onBoomListener) {
        this.onBoomListener = onBoomListener;
    }

    /** Opens the menu: one row per added builder, in the order they were added. */
    public void boom() {
        if (builders.isEmpty()) {
            return;
        }
        // The row last built for each index, handed to onClicked with that index.
        final BoomButton[] buttons = new BoomButton[builders.size()];
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return builders.size();
            }

            @Override
            public Object getItem(int position) {
                return builders.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                buttons[position] = builders.get(position).build(getContext());
                return buttons[position];
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onBoomListener != null) {
                            onBoomListener.onClicked(which, buttons[which] != null
                                    ? buttons[which] : builders.get(which).build(getContext()));
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (onBoomListener != null) {
                            onBoomListener.onBackgroundClick();
                        }
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        if (onBoomListener != null) {
                            onBoomListener.onBoomWillHide();
                            onBoomListener.onBoomDidHide();
                        }
                    }
                })
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                if (onBoomListener != null) {
                    onBoomListener.onBoomDidShow();
                }
            }
        });
        if (onBoomListener != null) {
            onBoomListener.onBoomWillShow();
        }
        dialog.show();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = Math.min(w, h) / 2f;
        if (radius <= 0) {
            return;
        }
        paint.setColor(Color.parseColor("#2196F3"));
        canvas.drawCircle(w / 2f, h / 2f, radius, paint);
        int pieces = piecePlaceEnum != null ? piecePlaceEnum.pieceNumber() : builders.size();
        if (pieces == 0) {
            return;
        }
        // Ham pieces: short bars stacked in the middle of the circle.
        float barWidth = radius;
        float gap = radius * 0.8f / pieces;
        float barHeight = gap * 0.6f;
        float top = h / 2f - gap * pieces / 2f;
        for (int i = 0; i < pieces; i++) {
            paint.setColor(i < builders.size() ? builders.get(i).getPieceColor() : Color.WHITE);
            float y = top + i * gap + (gap - barHeight) / 2f;
            canvas.drawRect(w / 2f - barWidth / 2f, y, w / 2f + barWidth / 2f, y + barHeight, paint);
        }
    }
}
