/*
 * Screen that shows a two-level expandable list filled with fixed sample data. onCreate loads the
 * layout and takes the title from the "bodytitle" intent extra, falling back to "newClass" when
 * the extra is missing or empty. It then builds the group and child lists and hands both to an
 * ExpandableAdapter.
 */
package soldaria;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;

import app.auto.runner.base.widget.expandable.ExpandableAdapter;

import com.melbevo.auto.R;

import java.util.ArrayList;

public class BodyActivity extends AppCompatActivity {
	// 一级条目数据源
	private ArrayList<String> groupData;
	// 二级条目数据源
	private ArrayList<ArrayList<String>> childData;

	private ExpandableListView expandListView;

	private void initData(){
		groupData = new ArrayList<>();
		groupData.add("我的家人");
		groupData.add("我的朋友");
		groupData.add("黑名单");

		// childData runs parallel to groupData: entry i holds the children of group i, so the
		// three groups get child lists of sizes 3, 3 and 2.
		childData = new ArrayList<>();
		ArrayList<String> childItems1 = new ArrayList<>();
		childItems1.add("大妹");
		childItems1.add("二妹");
		childItems1.add("三妹");

		ArrayList<String> childItems2 = new ArrayList<>();
		childItems2.add("大美");
		childItems2.add("二美");
		childItems2.add("三美");

		ArrayList<String> childItems3 = new ArrayList<>();
		childItems3.add("狗蛋");
		childItems3.add("二丫");

		childData.add(childItems1);
		childData.add(childItems2);
		childData.add(childItems3);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_body);

		expandListView = findViewById(R.id.expand_lv);

		String title =  getIntent().getStringExtra("bodytitle");
		if(!TextUtils.isEmpty(title)){
			setTitle(title);
		}else {
			setTitle("newClass");
		}


		// The lists must exist before the adapter is built from them just below.
		initData();

		ExpandableAdapter expandableAdapter = new ExpandableAdapter(BodyActivity.this, groupData, childData);
		expandListView.setAdapter(expandableAdapter);
	}
}
