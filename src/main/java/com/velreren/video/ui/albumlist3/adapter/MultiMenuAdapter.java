/*
 * Feeds an expandable list whose groups are TwoLevelTag entries, shown as styled title views, and
 * whose children are their ThreeLevelTag entries, shown as radio buttons sized by text width. The
 * static getCheckedTag works on the radio groups built from such children. It reads the checked
 * button in each group, folds their tags into one combined Tag, and stores that Tag on the
 * MultiMenuPanel together with the panel's default state.
 */
package com.velreren.video.ui.albumlist3.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.model.ThreeLevelTag;
import com.velreren.tvapi.tv2.model.TwoLevelTag;
import com.velreren.video.R;
import com.velreren.video.project.Project;
import com.velreren.video.project.ui.ICommonUIStyle;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.StringUtils;
import com.velreren.video.widget.MultiMenuPanel;

import java.util.List;

public class MultiMenuAdapter extends BaseExpandableListAdapter {

	private List<TwoLevelTag> mTagsList;

	private Context mContext;

	private ICommonUIStyle mUIStyleManager;

	public MultiMenuAdapter(List<TwoLevelTag> subTags, Context context) {
		mTagsList = subTags;
		mContext = context;
		mUIStyleManager = Project.get().getConfig().getUIStyle();
	}

	@Override
	public int getGroupCount() {
		return mTagsList.size();
	}

	@Override
	public TwoLevelTag getGroup(int groupPosition) {
		return mTagsList.get(groupPosition);
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Group and child lookups index straight into the lists, so a bad position throws instead
		// of returning null.
		return getGroup(groupPosition).tags.size();
	}

	@Override
	public ThreeLevelTag getChild(int groupPosition, int childPosition) {
		return getGroup(groupPosition).tags.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
	    // always a TextView titled with the TwoLevelTag
		TextView titleTv =  mUIStyleManager.getMultiMenuTwoLevelLeftTitleTv(getGroup(groupPosition).sn);
        LinearLayout.LayoutParams titleTvParams = mUIStyleManager.getMultiMenuTwoLevelLeftTitleTvParam();
        titleTv.setLayoutParams(titleTvParams);

		return titleTv;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		ThreeLevelTag threeLevelTag = getChild(groupPosition, childPosition);
		RadioButton radioBtn = new RadioButton(mContext);
		// A transparent button drawable leaves only the text and the style's background visible.
		radioBtn.setButtonDrawable(android.R.color.transparent);
		radioBtn.setText(threeLevelTag.n);
		radioBtn.setGravity(Gravity.CENTER);
		mUIStyleManager.setMultiMenuRadioBtnStyle(childPosition, radioBtn);

		float textWidth = 0f;
		// A failed measurement leaves the width at 0, so the style's default width is kept.
		try {
			textWidth = radioBtn.getPaint().measureText(threeLevelTag.n);
		} catch (Exception e) {
		}
		LinearLayout.LayoutParams layoutParams = mUIStyleManager.getMultiMenuSingleLayoutParam();
		// Width steps up with measured text: above the 198dp dimension it becomes 328dp, above the
		// 88dp dimension 218dp, otherwise the style's width stays; text measuring between the two
		// limits therefore gets 218dp.
		if (textWidth > getDimen(R.dimen.dimen_198dp)) {
			layoutParams.width = getDimen(R.dimen.dimen_328dp);
		} else if (textWidth > getDimen(R.dimen.dimen_88dp)) {
			layoutParams.width = getDimen(R.dimen.dimen_218dp);
		}
		radioBtn.setLayoutParams(layoutParams);
		return radioBtn;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	private int getDimen(int dimenId) {
		return (int) mContext.getResources().getDimension(dimenId);
	}

	public static Tag getCheckedTag(MultiMenuPanel view, List<RadioGroup> mRadioGroups) {

		StringBuffer stringName = new StringBuffer();
		StringBuffer stringId = new StringBuffer();

		int size = ListUtils.getCount(mRadioGroups);
		boolean isDefault = view.getIsDefault();
		for (int i = 0; i < size; i++) {
			RadioGroup radioGrop = mRadioGroups.get(i);
			// The panel stays default only while each group still has its first button checked;
			// one changed group clears the flag, and this method never sets it back.
			if(isDefault && radioGrop.getCheckedRadioButtonId() != radioGrop.getChildAt(0).getId()){
				view.setIsDefault(false);
			}
			// Each group must have a checked button whose tag is a ThreeLevelTag, or this lookup
			// or the cast below fails.
			RadioButton radioButton = (RadioButton) radioGrop.findViewById(radioGrop
					.getCheckedRadioButtonId());

			ThreeLevelTag threeLevelTag = (ThreeLevelTag) radioButton.getTag();

			// A button whose text is "全部" adds nothing to the name; any other adds its text and a
			// trailing slash.
			if(!"全部".equals(threeLevelTag.n)){
					stringName.append(threeLevelTag.n);
					stringName.append("/");
			}
			if(!StringUtils.isEmpty(threeLevelTag.v) ){
					// A comma goes between non-empty values only, so values 1,
					// empty, 3 give "1,3".
					if (stringId.length() > 0) {
						stringId.append(",");
					}
					stringId.append(threeLevelTag.v);
			}
		}

		String name = null;
		String id = stringId.toString();

		// The default state replaces both parts with "全部" and id "0"; otherwise the trailing slash
		// is cut, so texts A, 全部 and B give "A/B".
		if(view.getIsDefault()){
			name = "全部";
			id = "0";
		}else{
			if(stringName.length() > 1){
				name = stringName.substring(0, stringName.length()-1).toString();
			}else{
				name = stringName.toString();
			}
		}

		Tag tag = new Tag(id, name, "-100");
		view.setCheckedTag(tag);

		return tag;
	}
}
