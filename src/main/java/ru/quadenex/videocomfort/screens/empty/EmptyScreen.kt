/*
 * Displays a static layout with no state or behaviour of its own.
 */
package ru.quadenex.videocomfort.screens.empty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.quadenex.videocomfort.R

class EmptyScreen : Fragment() {

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Passing false leaves attaching the view to the container to the fragment system.
    return inflater.inflate(R.layout.empty_screen, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
