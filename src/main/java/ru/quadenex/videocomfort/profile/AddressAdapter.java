/*
 * Feeds a RecyclerView with address strings framed by a header row and a closing row. Positions
 * are shifted by one for the header, so adapter position p shows address p - 1. The last row is a
 * footer with an add control, or an empty-message row when there are no addresses. Row clicks and
 * the add control both report to one AddressActionListener, which receives either a zero-based
 * address index or an add request. The whole list is replaced through setAddresses.
 */
package ru.quadenex.videocomfort.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.dmh.R;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible so the divider decoration in RestrictingAccessFragment can tell address and
     * empty-message rows from the header and footer.
     */
    static final int VIEW_TYPE_FOOTER = 0;
    private static final int VIEW_TYPE_HEADER = 1;
    static final int VIEW_TYPE_ITEM = 2;
    static final int VIEW_TYPE_EMPTY_MESSAGE = 3;

    @NonNull
    final AddressActionListener listener;
    @NonNull
    private List<String> addresses = new ArrayList<>();

    public AddressAdapter(@NonNull AddressActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    public List<String> getAddresses() {
        // Returns the adapter's own list, not a copy, so the fragment wraps it in a new ArrayList
        // before handing it on.
        return addresses;
    }

    @Nullable
    public String getItem(int position) {
        // Maps an adapter position to its address, or null for the header (0), the closing row
        // (size + 1) and anything out of range. With three addresses, position 1 gives index 0 and
        // position 4 gives null.
        return position <= 0 || position > addresses.size() ? null : addresses.get(position - 1);
    }

    @Override
    public int getItemCount() {
        return addresses.size() + 2; // header and footer
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list the count is 2, and position 1 becomes the empty-message row instead
        // of the footer. With two addresses, positions 1 and 2 are items and 3 is the footer.
        if (position == 0) { // header
            return VIEW_TYPE_HEADER;
        }
        // positions 1...size are addresses, position size + 1 is the footer

        return addresses.size() > 0 ?
                (position > addresses.size() ? VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM) :
                VIEW_TYPE_EMPTY_MESSAGE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only address rows have a non-null item, so the cast to AddressViewHolder is reached only
        // for VIEW_TYPE_ITEM. Header, footer and empty-message rows have nothing to bind.
        String item = getItem(position);

        if (item != null) {
            ((AddressViewHolder) holder).bind(item);
        }
        // nothing to do
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_FOOTER:
                return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558616, parent, false), listener);
            case VIEW_TYPE_HEADER:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558617, parent, false));
            case VIEW_TYPE_ITEM:
                return new AddressViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558618, parent, false), listener);
            // The empty-message row reuses FooterViewHolder, so its layout also needs a view with
            // the add id for the click listener.
            case VIEW_TYPE_EMPTY_MESSAGE:
                return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558619, parent, false), listener);
            default:
                return null;
        }
    }

    public void setAddresses(@NonNull List<String> addresses) {
        // Copies the input so later changes to the caller's list don't reach the adapter, then
        // redraws every row, including the header and footer.
        this.addresses = new ArrayList<>(addresses);
        notifyDataSetChanged();
    }

    public interface AddressActionListener {
        void onAddClicked();

        void onAddressSelected(int index);
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private static class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final AddressActionListener listener;

        public AddressViewHolder(@NonNull View itemView, @NonNull AddressActionListener listener) {
            super(itemView);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        public void bind(@NonNull String address) {
            TextView itemView = (TextView) this.itemView;

            itemView.setText(address);
        }

        @Override
        public void onClick(View v) {
            listener.onAddressSelected(getAddressIndex());
        }

        public int getAddressIndex() {
            // Subtracts one for the header row, turning the adapter position into an index into
            // the address list.
            return getAdapterPosition() - 1;
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final AddressActionListener listener;

        public FooterViewHolder(@NonNull View itemView, @NonNull AddressActionListener listener) {
            super(itemView);

            this.listener = listener;

            itemView.findViewById(R.id.add).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onAddClicked();
        }
    }
}
