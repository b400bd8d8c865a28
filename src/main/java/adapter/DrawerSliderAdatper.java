/*
 * Backs the expandable navigation drawer. Group rows are DrawerMenu headers, and each header's
 * children are the strings stored in the map under that header's name. getGroupView styles a
 * header by comparing its name with string resources: it greys the other menu title and hides the
 * logout entry unless the login flag in LocalStorage is true. getChildView only shows the child
 * text. Views are recycled through convertView, so visibility and colour are set again on every
 * call.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbeno.R;

import java.util.HashMap;
import java.util.List;

import model.DrawerMenu;

import storage.LocalStorage;

/**
 * this class is use for slider adapter.
 */
public class DrawerSliderAdatper extends BaseExpandableListAdapter {

    private Context _context;
    private List<DrawerMenu> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;
    public int selectedposition;

    /**
     * The header list and child map are kept by reference, and children are looked up by header
     * name, so two headers with the same name share one child list.
     */
    public DrawerSliderAdatper(Context _context, List<DrawerMenu> _listDataHeader, HashMap<String, List<String>> _listDataChild, int selectedposition) {
        this._context = _context;
        this._listDataHeader = _listDataHeader;
        this._listDataChild = _listDataChild;

    }


    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Finds the child list by the header's name, then indexes into it; callers rely on
        // getChildrenCount returning zero for headers with no map entry.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition).getName())
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }


    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; a recycled convertView is reused as is, with only its
            // text replaced.
            convertView = infalInflater.inflate(R.layout.list_item_child, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.tv_subTitle);

        txtListChild.setText(childText);


        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns zero when the map has no list for this header's name, so such headers show no
        // children.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition).getName()) != null ? this._listDataChild.get(this._listDataHeader.get(groupPosition).getName()).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        DrawerMenu parentObject = (DrawerMenu) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item_parent, null);
        }

        LinearLayout ll_parent = (LinearLayout) convertView.findViewById(R.id.ll_parent);
        ImageView iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
        TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        TextView badgeCount = (TextView) convertView.findViewById(R.id.badge_count);
        ImageView iv_expendeIndicator = (ImageView) convertView.findViewById(R.id.iv_expendeIndicator);

        // The other menu header hides its icon, turns grey and gets 5 px padding on every side.
        if (parentObject.getName().equals(_context.getResources().getString(R.string.other_menu))) {
            iv_icon.setVisibility(View.GONE);
            iv_icon.setImageResource(parentObject.getIcon());
            tv_title.setText(_context.getResources().getString(R.string.other_menu));
            tv_title.setTextColor(_context.getResources().getColor(R.color.colorGrey));
            tv_title.setPadding(5, 5, 5, 5);

        } else {
            // Other headers show their icon with the title in the accent colour; setting both here
            // undoes styling left on a recycled view.
            iv_icon.setVisibility(View.VISIBLE);
            iv_icon.setImageResource(parentObject.getIcon());
            tv_title.setTextColor(_context.getResources().getColor(R.color.colorAccent));
        }

        // Made visible first so that a recycled view hidden by the logout branch comes back for
        // other headers.
        tv_title.setVisibility(View.VISIBLE);
        if (parentObject.getName().equals(_context.getResources().getString(R.string.logout))) {
            // The logout header shows only when the stored login flag is the string true;
            // INVISIBLE hides it but keeps its row height.
            if (LocalStorage.getCheckIsLogin(_context).equals("true")) {
                iv_icon.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.VISIBLE);
            } else {
                iv_icon.setVisibility(View.INVISIBLE);
                tv_title.setVisibility(View.INVISIBLE);
            }
        }

        // Sets the header's own name as the title, which for the other menu header is the same
        // string set above.
        tv_title.setText(parentObject.getName());

        // Both branches hide the expand indicator, so no header shows it.
        if (parentObject.getName().equals(_context.getResources().getString(R.string.my_account_menu))) {
            iv_expendeIndicator.setVisibility(View.GONE);
        } else {
            iv_expendeIndicator.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // All children are selectable, so child taps reach the list's child click listener.
        return true;
    }

}
