/*
 * Wizard screen that offers, in a two-column grid, the nodes of the current flow whose kind equals
 * a string resource. Tapping a node moves the wizard to that node's step. The filtered list,
 * adapter and layout manager are built in onCreate and attached to the RecyclerView in
 * onViewCreated.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.dmh.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseNetworkInterfaceFragment extends WizardFragment implements ContentAdapter.ContentClickListener {

    private ContentAdapter adapter;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;

    @Override
    public void onContentClick(WizardNode wizardNode) {
        String step = wizardNode.getStep();
        // Nodes without a step do nothing when tapped.
        if (step != null) {
            goTo(step);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // only nodes of the interface kind are offered
        String targetKindName = getString(2131886804);
        List<WizardNode> interfaceList = new ArrayList<>();
        // The comparison is exact and case-sensitive. A null kind never matches, because equals is
        // called on the resource string. If no node matches, the grid is empty.
        for (WizardNode wizardNode : wizardFlow.getContent()) {
            if (targetKindName.equals(wizardNode.getKind())) {
                interfaceList.add(wizardNode);
            }
        }

        adapter = new ContentAdapter(interfaceList);
        adapter.setListener(this);
        layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(2131558691, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(null);
        recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back view goes through the shared wizard click handler, like the other wizard
        // screens.
        setClickHandler(view.findViewById(R.id.back));

        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public String getScreenName() {
        return "wf-eth-choose-type";
    }
}
