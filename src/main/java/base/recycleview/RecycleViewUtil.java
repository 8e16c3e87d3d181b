/*
 * Shows a list of maps in a RecyclerView, each row taking an optional image from "image" and text
 * from "txt" or "text", with gaps between items and a highlight on the last tapped row. Callers
 * set the RecyclerView and data, then call setupRecyclerView. The adapter reads data,
 * selectedPosition, listMode and imageId on every call, so changes show on the next bind.
 * ModeToggle flips listMode and swaps between a linear and a three-column grid layout manager,
 * keeping the first visible item in view.
 */
package base.recycleview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auto.AndroidInstance;

import com.melbevo.auto.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecycleViewUtil extends AndroidInstance {
    int listItemLayout = R.layout.rv_list_item;
    /**
     * Converted to pixels in setupRecyclerView, e.g. 3 dp at density 2.625 gives 7.875, truncated
     * to 7 px.
     */
    private float itemSpacingDp = 3;
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    List<Map> data = new ArrayList<>();
    int dataVersion = 0, boundVersion = 0;
    /**
     * Id of the image view in each row; if no such view is found, the image branches' catch blocks
     * absorb the exception.
     */
    int imageId;

    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    int selectedPosition;

    /**
     * True inflates listItemLayout, false inflates rv_list_item. ModeToggle flips it.
     */
    boolean listMode = true;

    final Context getHostContext() {
        return getContext();
    }

    public RecyclerView setupRecyclerView() {
        int spacingInPixels =
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemSpacingDp,
                        getContext().getResources().getDisplayMetrics());
        // Each call adds another decoration and touch listener to the same RecyclerView, so a
        // second call doubles the spacing.
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        adapter = new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
                    viewType) {
                View itemView;
                // With listItemLayout at its default both branches inflate rv_list_item; no parent
                // is passed, so the view gets no layout params here.
                if (listMode) {
                    itemView = LayoutInflater.from(getHostContext()).inflate(listItemLayout, null);
                } else {
                    itemView = LayoutInflater.from(getHostContext()).inflate(R.layout.rv_list_item, null);
                }
                // 创建自定义的 ViewHolder 并返回
                return new RecyclerView.ViewHolder(itemView) {
                };
            }

            @Override
            public int getItemCount() {
                // Reads the field at call time, so a list given to setData is counted once the
                // adapter is notified; setData does not notify.
                return data.size();
            }

            @SuppressLint("NewApi")
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // 绑定数据到视图上
                Map itemData = data.get(position);
                // 数据版本变化时重新创建 ViewHolder
                if (dataVersion != boundVersion) {
                    // On a mismatch the rest of this bind fills a freshly inflated view, and
                    // boundVersion catches up so later binds use the passed holder.
                    holder = onCreateViewHolder(null, -1);
                    boundVersion = dataVersion;
                }
                // An "image" entry is a String URL (empty hides the view) or an Integer resource
                // (-1 hides it); a row without one shows its text only.
                Object imageUrlObj = itemData.get("image");
                if (imageUrlObj instanceof String) {
                    try {
                        String imageUrl = (String) imageUrlObj;
                        if (!TextUtils.isEmpty(imageUrl)) {
                            holder.itemView.findViewById(imageId).setVisibility(View.VISIBLE);
                            Glide.with(getHostContext()).load(imageUrl).into(((ImageView) holder.itemView.findViewById(imageId)));
                        } else {
                            holder.itemView.findViewById(imageId).setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                    }
                } else if (imageUrlObj != null) {
                    // A non-null value that is not a String is cast to Integer outside the try, so
                    // any other type makes the bind throw.
                    int imageUrl = (Integer) imageUrlObj;
                    try {
                        if (imageUrl != -1) {
                            holder.itemView.findViewById(imageId).setVisibility(View.VISIBLE);
                            Glide.with(getHostContext()).load(imageUrl).into(((ImageView) holder.itemView.findViewById(imageId)));
                        } else {
                            holder.itemView.findViewById(imageId).setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {

                    }
                }

                // "txt" wins unless empty, e.g. {"txt": "", "text": "Go"} shows "Go"; a row with
                // neither hides the text view.
                String text = (String) itemData.get("txt");
                if (TextUtils.isEmpty(text)) {
                    text = (String) itemData.get("text");
                }
                if (!TextUtils.isEmpty(text)) {
                    holder.itemView.findViewById(R.id.text_item).setVisibility(View.VISIBLE);
                    ((TextView) holder.itemView.findViewById(R.id.text_item)).setText(text);
                } else {
                    holder.itemView.findViewById(R.id.text_item).setVisibility(View.GONE);
                }

                // Recycled rows can carry an earlier highlight, so the else branch clears it;
                // View.setForeground needs API 23, hence the NewApi suppression.
                if (position == selectedPosition) { // selectedPosition 表示当前选中的 item 的位置
                    holder.itemView.setForeground(ContextCompat.getDrawable(getHostContext(), R.drawable.auto_background_rect_white));
                } else {
                    holder.itemView.setForeground(null);
                }
                if (!listMode) {
                    // On a row's first bind the parent-less view has no layout params, so
                    // full-width ones are created; later binds only widen the existing ones.
                    if (holder.itemView.getLayoutParams() == null) {
                        holder.itemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    } else {
                        holder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }
            }
        };

        recyclerView.setAdapter(adapter);
        // 添加触摸事件监听器
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getHostContext(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        selectedPosition = position; // 更新选中的 item 的位置
                        // Rebinding every row clears the old highlight and draws the new one.
                        adapter.notifyDataSetChanged();    // 通知适配器刷新数据
                    }
                })
        );
        return recyclerView;
    }

    public RecycleViewUtil setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public RecycleViewUtil setData(List<Map> data) {
        this.data = data;
        return this;
    }

    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        /**
         * Only left and bottom get the gap, e.g. spacing 7 puts 7 px left of and below each item,
         * none above or to the right.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 设置每个 item 的底部和左侧间距
            outRect.left = spacing;
            outRect.bottom = spacing;
        }
    }

    static class ModeToggle implements View.OnClickListener {
        int savedPosition;
        final RecycleViewUtil util;

        ModeToggle(RecycleViewUtil util) {
            this.util = util;
        }

        @Override
        public void onClick(View v) {
            if (!util.listMode) {
                ((ImageView) v).setImageResource(R.mipmap.grid);
            } else {
                ((ImageView) v).setImageResource(R.mipmap.list);
            }
            util.listMode = !util.listMode;
            // The new manager follows the current manager's type, not listMode, so the two agree
            // only if they matched at the start.
            if (util.recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                savedPosition = ((GridLayoutManager) util.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                util.recyclerView.setLayoutManager(new LinearLayoutManager(util.getHostContext()));
            } else {
                // GridLayoutManager extends LinearLayoutManager, so it is tested first; a null or
                // other manager makes this cast throw.
                savedPosition = ((LinearLayoutManager) util.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                util.recyclerView.setLayoutManager(new GridLayoutManager(util.getHostContext(), 3));
            }
            // Setting the adapter again drops the existing item views, so rows are inflated afresh
            // for the new listMode.
            util.recyclerView.setAdapter(util.adapter);
            // Restores the first item seen before the swap, e.g. item 9 heading the grid heads the
            // list.
            util.recyclerView.scrollToPosition(savedPosition);
        }
    }
}
