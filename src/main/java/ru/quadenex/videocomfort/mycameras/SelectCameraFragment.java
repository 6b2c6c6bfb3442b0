/*
 * Screen that lists cameras so one can be chosen for clip creation. The adapter, divider and
 * layout manager are built once in onCreate, attached to each new RecyclerView in onViewCreated,
 * and detached in onDestroyView so the view can be released while the fragment stays alive.
 * Tapping a camera navigates to the create-clip screen with that camera's uid.
 */
package ru.quadenex.videocomfort.mycameras;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.dmh.R;
import io.swagger.server.network.models.CameraType;

import javax.inject.Inject;

import ru.quadenex.videocomfort.BaseFragment;
import ru.quadenex.videocomfort.model.SessionState;

public class SelectCameraFragment extends BaseFragment implements CreateClipCamerasAdapter.OnCameraClickListener {

    CreateClipCamerasAdapter adapter;
    DividerItemDecoration itemDecoration;
    LinearLayoutManager layoutManager;

    @Inject
    SessionState cameraStore;

    RecyclerView recyclerView;
    View upButton;


    @Override
    public void onCameraClick(@NonNull CameraType camera) {
        String cameraUid = camera.getUid();
        if (cameraUid != null) {
            navigateTo(CreateClipDirections.toCreateClip(cameraUid));
        } else {
            // A camera without a uid cannot supply the navigation argument, so a message is shown
            // instead.
            showMessageRes(2131886939);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new CreateClipCamerasAdapter(this, cameraStore);
        itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), 2131230950));
        layoutManager = new LinearLayoutManager(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(2131558624, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The layout manager and decoration are reused by the next view, and a layout manager can
        // be attached to only one RecyclerView at a time, so everything is detached here.
        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(null);
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView = null;

        upButton.setOnClickListener(null);
        upButton = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.list);
        // With a null animator, list changes appear without item animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);

        upButton = view.findViewById(R.id.up);
        setClickHandler(upButton);
    }
}
