/*
 * Extends ProfileBaseFragment with two more rows. It handles their clicks before passing the rest
 * to the base class, and hides the contacts row. The admin row is wired only for users allowed to
 * manage users.
 */
package ru.quadenex.videocomfort.profile;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.model.RolePermissions;

public class ProfileFragment extends ProfileBaseFragment {

    @Nullable
    View primaryActionRow;
    @Nullable
    View adminRow;

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case 2131362698:
                openDestination(2131362697);
                break;
            case 2131362964:
                openDestination(2131362963);
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both rows are nullable and assigned only in some cases, so each is checked before its
        // listener is removed.
        if (primaryActionRow != null) {
            primaryActionRow.setOnClickListener(null);
            primaryActionRow = null;
        }
        if (adminRow != null) {
            adminRow.setOnClickListener(null);
            adminRow = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final View contacts = view.findViewById(2131362698);
        final View divider1 = view.findViewById(2131362699);
        // The contacts row and its divider are hidden for every user.
        ViewUtils.setVisible(false, contacts, divider1);
        // Users who can manage users get the admin row wired through setClickHandler; for everyone
        // else, the row and its divider are hidden.
        if (RolePermissions.canManageUsers(profileStore)) {
            adminRow = view.findViewById(2131362964);
            setClickHandler(adminRow);
            if (adminRow != null) {
                adminRow.setVisibility(View.GONE);
            }
        } else {
            final View admin = view.findViewById(2131362964);
            final View divider2 = view.findViewById(2131362965);
            ViewUtils.setVisible(false, admin, divider2);
        }
    }
}
