package ru.quadenex.videocomfort.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped link from the user screen to the users list: the id of a user just created (to
 * scroll to), changed (to reload) or deleted (to remove). The list resets each to null once handled.
 */
public class UserListViewModel extends ViewModel {
    private final MutableLiveData<Integer> userToShow = new MutableLiveData<>();
    private final MutableLiveData<Integer> userToRefresh = new MutableLiveData<>();
    private final MutableLiveData<Integer> removedUser = new MutableLiveData<>();

    public MutableLiveData<Integer> getUserToShow() {
        return userToShow;
    }

    public MutableLiveData<Integer> getUserToRefresh() {
        return userToRefresh;
    }

    public MutableLiveData<Integer> getRemovedUser() {
        return removedUser;
    }
}
