/*
 * Binds a list of co-applicant records into RecyclerView rows, one inflated item layout per row,
 * copying each record's address, mobile number, name and status into that row's text views; rows
 * only display data and get no click handlers.
 */
package com.zalmeno.isfc_collection_v2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmeno.isfc_collection_v2.databinding.ItemCoApplicantLayBinding;
import com.zalmeno.isfc_collection_v2.model.CoApplicantModel;
import com.zalmeno.isfc_collection_v2.util.Session;

import java.util.ArrayList;

public class CoApplicantAdapter extends RecyclerView.Adapter<CoApplicantAdapter.ViewHolder> {
    /**
     * Keeps the generated view binding so onBindViewHolder can reach the row's text views directly
     * without looking them up.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemCoApplicantLayBinding binding;

        public ViewHolder(ItemCoApplicantLayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final ArrayList<CoApplicantModel> data;
    private Session session;
    private final Context context;

    public CoApplicantAdapter(ArrayList<CoApplicantModel> data, Context context) {
        this.data = data;
        this.context = context;
        session = Session.Companion.getInstance(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCoApplicantLayBinding binding = ItemCoApplicantLayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // A null entry leaves the row untouched, so a reused row keeps whatever text the record
        // last bound to it put there.
        if (data.get(position) != null) {
            CoApplicantModel current = data.get(position);
            holder.binding.tvCoAdd.setText(current.getAddress());
            holder.binding.tvCoMobile.setText(current.getMobileNo());
            holder.binding.tvCoName.setText(current.getName());
            holder.binding.statusA.setText(current.getStatus());
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never asks onBindViewHolder to read from
        // it.
        if (data != null) {
            return data.size();
        }
        return 0;
    }
}
