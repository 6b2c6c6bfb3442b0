package ru.quadenex.videocomfort.profile;

import ru.quadenex.videocomfort.model.CameraFilter;

/**
 * Declares no members of its own; all behavior comes from CameraFilter.
 */
public class ProfileModel extends CameraFilter {

}
