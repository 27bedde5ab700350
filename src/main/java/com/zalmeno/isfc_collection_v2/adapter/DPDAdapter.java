/*
 * Shows one row per days-past-due bracket, with its amount in lakhs and its share of the amount,
 * its case count and its share of the count, and a bracket colour. Binding first swaps any field
 * that arrived as the text "null" for a default. It then parses and formats the numbers with two
 * decimals in the device locale. Last, it picks a colour for the bracket label and side bar from a
 * fixed set of bracket names. It calls size on the list and equals on each field directly, so both
 * the list and the fields must be non-null.
 */
package com.zalmeno.isfc_collection_v2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmeno.isfc_collection_v2.R;
import com.zalmeno.isfc_collection_v2.databinding.ItemviewDpdBinding;
import com.zalmeno.isfc_collection_v2.model.DpdDataModel;

import java.util.ArrayList;
import java.util.Locale;

public class DPDAdapter extends RecyclerView.Adapter<DPDAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<DpdDataModel> data;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemviewDpdBinding binding;

        public ViewHolder(ItemviewDpdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public DPDAdapter(Context context, ArrayList<DpdDataModel> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemviewDpdBinding binding = ItemviewDpdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DpdDataModel dpdBean = data.get(position);
        String amount = dpdBean.getAmount();
        String amt_percent = dpdBean.getAmountPercentage();
        String count = dpdBean.getCount();
        String count_percent = dpdBean.getCountPercentage();
        String name = dpdBean.getBracketName();

        // These checks match the literal text "null". The amount and count default to "0.0", while
        // the two percentages default to "0".
        if (amount.equals("null")) {
            amount = "0.0";
        }
        if (amt_percent.equals("null")) {
            amt_percent = "0";
        }
        if (count.equals("null")) {
            count = "0.0";
        }
        if (count_percent.equals("null")) {
            count_percent = "0";
        }
        if (name.equals("null")) {
            name = "no name";
        }
        // amount shown in lakhs
        float amt = Float.parseFloat(amount) / 100000;
        // Example: amount "250000" divided by 100000 gives 2.5 and formats as "2.50". In a locale
        // that uses a decimal comma it reads "2,50".
        @SuppressLint("DefaultLocale") String amount2D = String.format(Locale.getDefault(), "%.2f", amt);
        // A value that is neither numeric nor "null" makes Float.parseFloat throw
        // NumberFormatException during binding.
        float amtp = Float.parseFloat(amt_percent);
        @SuppressLint("DefaultLocale") String amount_per = String.format(Locale.getDefault(), "%.2f", amtp);
        // Only the count percentage is parsed; the raw count string is shown as received, so "7"
        // stays "7" and the default shows as "0.0".
        float countp = Float.parseFloat(count_percent);
        @SuppressLint("DefaultLocale") String count_per = String.format(Locale.getDefault(), "%.2f", countp);

        // With amount "250000" and amount share "12.5" the label reads "2.50 lac/12.50%". The
        // doubled percent sign in the pattern prints one literal "%".
        holder.binding.tvAmount.setText(String.format("%s lac/%s%%", amount2D, amount_per));
        // Count "7" with share "3" reads "7/3.00%".
        holder.binding.tvCount.setText(String.format("%s/%s%%", count, count_per));
        holder.binding.tvName.setText(name);

        // Only these six bracket names set a colour, on both the label and the side bar. Any other
        // name, including the "no name" default, gets the layout's plain colours back.
        switch (name) {
            // Matching is exact and case-sensitive, so "fresh" or "0 - 30" falls through to the
            // default branch.
            case "Fresh":
                holder.binding.tvName.setBackgroundColor(context.getColor(R.color.dpd_r1));
                holder.binding.vu.setBackgroundColor(context.getColor(R.color.dpd_r1));
                break;
            case "0-30":
                holder.binding.tvName.setBackgroundColor(context.getColor(R.color.dpd_r2));
                holder.binding.vu.setBackgroundColor(context.getColor(R.color.dpd_r2));
                break;
            case "31-60":
                holder.binding.tvName.setBackgroundColor(context.getColor(R.color.dpd_r3));
                holder.binding.vu.setBackgroundColor(context.getColor(R.color.dpd_r3));
                break;
            case "61-90":
                holder.binding.tvName.setBackgroundColor(context.getColor(R.color.dpd_r4));
                holder.binding.vu.setBackgroundColor(context.getColor(R.color.dpd_r4));
                break;
            case "91-180":
                holder.binding.tvName.setBackgroundColor(context.getColor(R.color.dpd_r5));
                holder.binding.vu.setBackgroundColor(context.getColor(R.color.dpd_r5));
                break;
            case "180+":
                holder.binding.tvName.setBackgroundColor(context.getColor(R.color.dpd_r6));
                holder.binding.vu.setBackgroundColor(context.getColor(R.color.dpd_r6));
                break;
            default:
                // The reset matters because holders are reused: without it, a row with an unknown
                // name would keep the colours of the bracket last bound to that holder.
                holder.binding.tvName.setBackgroundColor(Color.TRANSPARENT);
                holder.binding.vu.setBackgroundColor(context.getColor(R.color.gray));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // There is no null guard here, so the list passed to the constructor must not be null.
        return data.size();
    }
}
