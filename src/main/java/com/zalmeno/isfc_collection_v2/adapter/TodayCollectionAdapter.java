/*
 * Binds today's collection records to RecyclerView rows, writing customer name, lan, payment mode,
 * status and date as given, and showing the total amount with thousands grouping. The amount is
 * parsed as a float and formatted inside the same try block as the other fields. A missing or
 * non-numeric amount therefore falls back to the raw string and is logged rather than failing the
 * bind.
 */
package com.zalmeno.isfc_collection_v2.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmeno.isfc_collection_v2.databinding.ItemTodayCollectionLayBinding;
import com.zalmeno.isfc_collection_v2.model.TodayCollectionModel;
import com.zalmeno.isfc_collection_v2.util.Session;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TodayCollectionAdapter extends RecyclerView.Adapter<TodayCollectionAdapter.ViewHolder> {
    private final ArrayList<TodayCollectionModel> data;
    private final Context context;
    private Session session;

    public TodayCollectionAdapter(ArrayList<TodayCollectionModel> data, Context context) {
        this.data = data;
        this.context = context;
        session = Session.Companion.getInstance(context);
    }

    @NonNull
    @Override
    public TodayCollectionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(ItemTodayCollectionLayBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull TodayCollectionAdapter.ViewHolder holder, int position) {
        // A null entry leaves the row with its previous content.
        if (data.get(position) != null) {
            TodayCollectionModel current = data.get(position);

            // Any failure in here is logged, and the amount then shows as received, unformatted.
            try {
                // Text fields are set before the amount is parsed, so a parse failure still leaves
                // them filled.
                holder.binding.tvTvCustName.setText(current.getCustomerName());
                holder.binding.lan.setText(current.getLan());
                holder.binding.mode.setText(current.getPaymentMode());
                holder.binding.status.setText(current.getStatus());
                holder.binding.datei.setText(current.getCollectionDate());

                String amount=current.getTotalAmount();

                // With several grouping separators DecimalFormat uses only the last interval, so
                // this groups by three; with no fraction digits and half-even rounding, "12345.75"
                // becomes "12,346".
                DecimalFormat formatter = new DecimalFormat("#,##,###");
                // Float.parseFloat throws on a null or non-numeric string, which sends control to
                // the catch.
                amount=formatter.format(Float.parseFloat(amount));

                holder.binding.tvAmt.setText(amount);



            } catch (Exception e) {
                holder.binding.tvAmt.setText(current.getTotalAmount());
                Log.e("TAG", "baba exception aa gya" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemTodayCollectionLayBinding binding;

        public ViewHolder(ItemTodayCollectionLayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
