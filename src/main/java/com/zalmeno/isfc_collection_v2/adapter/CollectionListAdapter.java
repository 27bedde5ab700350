/*
 * Turns a list of collection cases into search result rows and wires each row's four icons to
 * actions. Binding shows the case number and customer name, picks the current address or falls
 * back to the permanent one, and attaches click handlers. These open the applicant detail screen
 * or the promise-to-pay screen with the case number as the "lan" extra, show or hide the address
 * line, or open a web view. The web view URL joins the base URL from BuildConfig, the user id from
 * Session and a Base64 referer token carrying the case, file and lead ids.
 */
package com.zalmeno.isfc_collection_v2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmeno.isfc_collection_v2.BuildConfig;
import com.zalmeno.isfc_collection_v2.databinding.ItemSearchCollectionLayBinding;
import com.zalmeno.isfc_collection_v2.model.CollectionListModel;
import com.zalmeno.isfc_collection_v2.ui.AddPtpActivity;
import com.zalmeno.isfc_collection_v2.ui.ApplicantDetailActivity;
import com.zalmeno.isfc_collection_v2.ui.WebviewActivity;
import com.zalmeno.isfc_collection_v2.util.Session;

import java.util.ArrayList;

public class CollectionListAdapter extends RecyclerView.Adapter<CollectionListAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemSearchCollectionLayBinding binding;

        public ViewHolder(ItemSearchCollectionLayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final ArrayList<CollectionListModel> data;
    private Session session;
    private final Context context;

    public CollectionListAdapter(ArrayList<CollectionListModel> data, Context context) {
        this.data = data;
        this.context = context;
        // Session is fetched once here; its user id is read later, each time a row is bound and
        // its receipt URL is built.
        session = Session.Companion.getInstance(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSearchCollectionLayBinding binding = ItemSearchCollectionLayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (data.get(position) != null) {
            CollectionListModel current = data.get(position);
            holder.binding.textLan.setText(current.getLan());
            holder.binding.textName.setText(current.getCustomerName());

            // Only an empty current address falls back to the permanent one; for example, current
            // "" with permanent "X" shows "Address: X".
            if (current.getCurrentAddress().isEmpty()) {
                holder.binding.textAddress.setText(String.format("Address: %s", current.getPermanentAddress()));
            } else {
                holder.binding.textAddress.setText(String.format("Address: %s", current.getCurrentAddress()));
            }

            // Each lambda captures this row's record, and listeners are set again on every bind,
            // so a reused holder opens screens for the record it now shows.
            holder.binding.imageDetail.setOnClickListener(v -> {
                context.startActivity(new Intent(context, ApplicantDetailActivity.class).putExtra("lan", current.getLan()));
            });

            // Tapping the location icon flips the address line between GONE and VISIBLE; any state
            // other than GONE, including INVISIBLE, counts as shown and is hidden.
            holder.binding.imageLocation.setOnClickListener(v -> {
                if (holder.binding.textAddress.getVisibility() != View.GONE) {
                    holder.binding.textAddress.setVisibility(View.GONE);
                } else {
                    holder.binding.textAddress.setVisibility(View.VISIBLE);
                }
            });

            holder.binding.imagePromiseToPay.setOnClickListener(v -> {
                context.startActivity(new Intent(context, AddPtpActivity.class).putExtra("lan", current.getLan()));
            });

            // client_id is always sent empty. For lan "A1", file id "F9" and lead id "7", the
            // plain text ends "&lan=A1&client_id=&file_id=F9&lead_id=7". NO_WRAP keeps Base64 from
            // inserting line breaks inside the URL.
            String token = "pid=157&action=collection_form&lan="+current.getLan()+"&client_id=&file_id="+current.getFileId()+"&lead_id="+current.getLeadId();
            token = Base64.encodeToString(token.getBytes(), Base64.NO_WRAP);
            // The URL is built once per bind, outside the click handler, so it holds the user id
            // as read at bind time.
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
