/*
 * Two process-wide adapters, defaultOptions and alternateOptions, are built once in the static
 * block, each with three fixed options. Each row shows an option's title and subtitle string
 * resources, and a tap passes the whole Option to the click listener. Because the instances are
 * shared, setClickListener on either one replaces the listener for every screen that uses it. The
 * listener is captured when a row holder is created, so it must be set before the RecyclerView
 * first creates rows; holders made earlier keep the old value.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CameraOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private List<Option>            options       = new ArrayList<>();
  private OnOptionClickListener   clickListener;

  /**
   * Class initialisation runs the static block, so each instance has its list before any caller
   * can reach it.
   */
  public static final CameraOptionAdapter defaultOptions;
  public static final CameraOptionAdapter alternateOptions;

  static {
    List<Option> options = new ArrayList<>();

    Option remoteLicense = new Option();
    remoteLicense.titleRes = 2131886352;
    remoteLicense.subtitleRes = 2131886357;
    // optionType, hintRes and descriptionRes are not shown in the row; they reach the listener
    // inside the Option.
    remoteLicense.optionType  = 2;
    remoteLicense.hintRes = 2131886355;
    remoteLicense.descriptionRes = 2131886358;
    options.add(remoteLicense);

    Option motionSettings = new Option();
    motionSettings.titleRes = 2131886344;
    motionSettings.subtitleRes = 2131886348;
    motionSettings.optionType = 1;
    motionSettings.hintRes = 2131886350;
    motionSettings.descriptionRes = 2131886351;
    options.add(motionSettings);

    Option localStorage = new Option();
    localStorage.titleRes = 2131886345;
    localStorage.subtitleRes = 2131886341;
    localStorage.optionType = 3;
    localStorage.hintRes = 2131886346;
    localStorage.descriptionRes = 2131886343;
    options.add(localStorage);

    defaultOptions = new CameraOptionAdapter();
    defaultOptions.setOptions(options);

    // The alternate list reuses some resources from the default list, such as the motion settings
    // title, and differs in option types and several texts.
    List<Option> alternateList = new ArrayList<>();

    Option cardLicense = new Option();
    cardLicense.titleRes = 2131886353;
    cardLicense.subtitleRes = 2131886354;
    cardLicense.optionType  = 6;
    cardLicense.hintRes = 2131886355;
    cardLicense.descriptionRes = 2131886356;
    alternateList.add(cardLicense);

    Option motionSettings2 = new Option();
    motionSettings2.titleRes = 2131886344;
    motionSettings2.subtitleRes = 2131886347;
    motionSettings2.optionType = 1;
    motionSettings2.hintRes = 2131886349;
    motionSettings2.descriptionRes = 2131886351;
    alternateList.add(motionSettings2);

    Option localStorage2 = new Option();
    localStorage2.titleRes = 2131886340;
    localStorage2.subtitleRes = 2131886341;
    localStorage2.optionType = 7;
    localStorage2.hintRes = 2131886342;
    localStorage2.descriptionRes = 2131886343;
    alternateList.add(localStorage2);

    alternateOptions = new CameraOptionAdapter();
    alternateOptions.setOptions(alternateList);
  }

  /**
   * Plain holder of string resource ids plus an integer optionType; its package-private fields are
   * set directly, as the static block does.
   */
  public static class Option {
    @StringRes
    int    titleRes;
    @StringRes
    int    subtitleRes;
    int    optionType;
    @StringRes
    int    hintRes;
    @StringRes
    int    descriptionRes;
  }

  private static class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final OnOptionClickListener listener;
    private final TextView              titleView;
    private final TextView              subtitleView;

    private Option option;

    public OptionViewHolder(@NonNull View itemView, @NonNull OnOptionClickListener listener) {
      super(itemView);
      titleView = itemView.findViewById(2131361859);
      subtitleView = itemView.findViewById(2131362167);
      this.listener = listener;
      itemView.setOnClickListener(this);
    }

    public void bind(@NonNull Option option) {
      this.option = option;
      titleView.setText(option.titleRes);
      subtitleView.setText(option.subtitleRes);
    }

    @Override
    public void onClick(View v) {
      // The listener is null when this holder was created before setClickListener was called; a
      // tap is then ignored.
      if (listener != null) {
        listener.onOptionClick(option);
      }
    }
  }

  public void setOptions(@NonNull List<Option> options) {
    // Keeps the given list by reference and does not notify, so call it before the adapter is
    // attached or notify afterwards.
    this.options = options;
  }

  @Override
  public int getItemCount() {
    return options.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((OptionViewHolder) holder).bind(getItem(position));
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final View itemView = inflater.inflate(2131558459, parent, false);
    return new OptionViewHolder(itemView, clickListener);
  }

  public Option getItem(int position) {
    return options.get(position);
  }

  public void setClickListener(@NonNull OnOptionClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public interface OnOptionClickListener {
    void onOptionClick(@NonNull Option option);
  }
}
