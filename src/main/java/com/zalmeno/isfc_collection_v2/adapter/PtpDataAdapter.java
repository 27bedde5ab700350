/*
 * Lists promise-to-pay cases, showing the case number, customer name and last date in each row.
 * One icon opens the add-promise screen for the case; another opens a receipt form in a web view.
 * The receipt URL joins the BuildConfig base URL, the session user id and a Base64 referer token
 * built from the case number alone.
 */
package com.zalmeno.isfc_collection_v2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmeno.isfc_collection_v2.BuildConfig;
import com.zalmeno.isfc_collection_v2.databinding.ItemPtpDataLayBinding;
import com.zalmeno.isfc_collection_v2.model.PtpDataModel;
import com.zalmeno.isfc_collection_v2.ui.AddPtpActivity;
import com.zalmeno.isfc_collection_v2.ui.WebviewActivity;
import com.zalmeno.isfc_collection_v2.util.Session;

import java.util.ArrayList;

public class PtpDataAdapter extends RecyclerView.Adapter<PtpDataAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemPtpDataLayBinding binding;

        public ViewHolder(ItemPtpDataLayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final ArrayList<PtpDataModel> data;
    /**
     * Fetched once in the constructor; its user id is read on each bind, when the URL is
     * assembled.
     */
    private final Session session;
    private final Context context;

    public PtpDataAdapter(ArrayList<PtpDataModel> data, Context context) {
        this.data = data;
        this.context = context;
        session = Session.Companion.getInstance(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPtpDataLayBinding binding = ItemPtpDataLayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (data.get(position) != null) {
            PtpDataModel current = data.get(position);
            holder.binding.textLan.setText(current.getLan());
            holder.binding.textName.setText(current.getCustomerName());
            holder.binding.textDate.setText(current.getLastDate());

            // Only lan is filled in, while client_id, file_id and lead_id go out empty. For lan
            // "A1" the plain text ends "&lan=A1&client_id=&file_id=&lead_id=" before Base64
            // encoding. NO_WRAP keeps line breaks out of the token.
            String token = "pid=157&action=collection_form&lan="+current.getLan()+"&client_id=&file_id=&lead_id=";
            token = Base64.encodeToString(token.getBytes(), Base64.NO_WRAP);

            holder.binding.imagePromiseToPay.setOnClickListener(v -> {
                context.startActivity(new Intent(context, AddPtpActivity.class).putExtra("lan", current.getLan()));
            });

            // The URL is built at bind time and captured by the click lambda, so the heading and
            // URL belong to the record last bound to this holder.
            String url = BuildConfig.BASE_URL + "ajax/route.php?uid="+session.getUserId()+"&referer="+token;
            holder.binding.imageCollect.setOnClickListener(view -> {
                context.startActivity(new Intent(context, WebviewActivity.class)
                        .putExtra("heading", current.getCustomerName() + " Receipt")
                        .putExtra("url", url));
            });
        }
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        }
        return 0;
    }
}
