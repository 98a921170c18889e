/*
 * Feeds a ListView with buscResNota rows, inflating one of eight row layouts chosen by the ly code
 * passed to the constructor. getView inflates a layout only when no recycled view is passed in. It
 * looks up the widgets once into a ViewHolder stored as the view's tag. On every call it copies
 * the item's ID, description, amount, quantity and price into text views, plus the checkboxes for
 * ly 9 and the extra text for ly 10 and 11. Because ly decides which widgets exist, it must stay
 * the same for the life of the adapter.
 */
package com.welrinia.loteriasymas;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapBaseNota extends BaseAdapter {
    /**
     * Static, so every instance shares it: constructing another adapter swaps the list that all
     * existing ones read for count, items and rows.
     */
    private static ArrayList<buscResNota> searchArrayList;
    private LayoutInflater mInflater;
    /**
     * Layout code; getView handles the values 4 to 11.
     */
    int ly;

    public AdapBaseNota(Context context, ArrayList<buscResNota> buscResList, int ly) {
        searchArrayList = buscResList;
        mInflater = LayoutInflater.from(context);
        this.ly = ly;
    }

    public int getCount() {
        return searchArrayList.size();
    }

    public Object getItem(int position) {
        return searchArrayList.get(position);
    }

    /**
     * The position doubles as the id, so ids follow list order rather than the items themselves.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            if (ly == 4) {
                convertView = mInflater.inflate(R.layout.lydetest, null);
            }
            if (ly == 5) {
                convertView = mInflater.inflate(R.layout.lydetestlot, null);
            }
            if (ly == 6) {
                convertView = mInflater.inflate(R.layout.lyconsnum, null);
            }
            if (ly == 7) {
                convertView = mInflater.inflate(R.layout.lydetcla, null);
            }
            if (ly == 8) {
                convertView = mInflater.inflate(R.layout.lydetpat, null);
            }
            if (ly == 9) {
                convertView = mInflater.inflate(R.layout.lyanalisis, null);
            }
            if (ly == 10) {
                convertView = mInflater.inflate(R.layout.lycontnum, null);
            }
            if (ly == 11) {
                convertView = mInflater.inflate(R.layout.lyestmetodo, null);
            }
            holder = new ViewHolder();
            holder.txtID = (TextView) convertView.findViewById(R.id.txt1);
            holder.txtDesc = (TextView) convertView.findViewById(R.id.txt2);
            holder.txtCant = (TextView) convertView.findViewById(R.id.txt3);
            holder.txtPrecio = (TextView) convertView.findViewById(R.id.txt4);
            holder.txtMonto = (TextView) convertView.findViewById(R.id.txt5);
            // Only the ly 10 and 11 layouts are read for txt6. For ly 10 its background is set
            // here once, at inflation, and recycled rows keep it without setting it again.
            if (ly == 10 || ly == 11) {
                holder.txtExt = (TextView) convertView.findViewById(R.id.txt6);
                if (ly == 10) {
                    holder.txtExt.setBackgroundColor(Color.parseColor("#da1207"));
                }
            }
            // Checkbox lookups happen for ly 9 only, and other layouts leave these holder fields
            // null. That is why the binding below repeats the same ly test before touching them.
            if (ly == 9) {
                holder.chk1 = (CheckBox) convertView.findViewById(R.id.chk1);
                holder.chk2 = (CheckBox) convertView.findViewById(R.id.chk2);
                holder.chk3 = (CheckBox) convertView.findViewById(R.id.chk3);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtID.setText(searchArrayList.get(position).getID());
        holder.txtDesc.setText(searchArrayList.get(position).getDesc());
        if (ly == 9) {
            holder.chk1.setChecked(searchArrayList.get(position).getPar());
            holder.chk2.setChecked(searchArrayList.get(position).getPareja());
            holder.chk3.setChecked(searchArrayList.get(position).getMayor());
        }
        if (ly == 10 || ly == 11) {
            holder.txtExt.setText(searchArrayList.get(position).getExtra());
        }
        holder.txtMonto.setText(searchArrayList.get(position).getMont());
        holder.txtCant.setText(searchArrayList.get(position).getCant());
        holder.txtPrecio.setText(searchArrayList.get(position).getPrec());
        // For ly 7 the quantity text picks the description colour, and only "0", "1" and "2" are
        // matched. For example, a row whose getCant returns "1" gets "#17811e".
        if (ly == 7) {
            if (searchArrayList.get(position).getCant().equals("0")) {
                holder.txtDesc.setTextColor(Color.parseColor("#da1207"));
            } else if (searchArrayList.get(position).getCant().equals("1")) {
                holder.txtDesc.setTextColor(Color.parseColor("#17811e"));
            } else if (searchArrayList.get(position).getCant().equals("2")) {
                holder.txtDesc.setTextColor(Color.parseColor("#a5ab42"));
            }
        }
        return convertView;
    }

    static class ViewHolder {
        CheckBox chk1;
        CheckBox chk2;
        CheckBox chk3;
        TextView txtCant;
        TextView txtDesc;
        TextView txtExt;
        TextView txtID;
        TextView txtMonto;
        TextView txtPrecio;
    }
}
