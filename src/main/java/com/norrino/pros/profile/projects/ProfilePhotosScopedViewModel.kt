/*
 * Holds state in three StateFlows for callers sharing one instance: the full category list, the
 * selected categories, and the project being added or edited. Callers read the read-only flows and
 * change them only through the methods here. addSelectedPhoto appends to the project's photos,
 * while updateSelectedProjectInfo and setSelectedProjectYear merge chosen fields into the current
 * project and keep its photos. Hilt creates it with no dependencies.
 */
package com.norrino.pros.profile.projects

import androidx.lifecycle.ViewModel
import com.norrino.pros.profile.webservice.data.ProjectCategory
import com.norrino.pros.profile.webservice.data.ProjectPhoto
import com.norrino.pros.profile.webservice.data.ProjectPhotosData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ProfilePhotosScopedViewModel @Inject constructor(
): ViewModel() {

    private val _allCategories = MutableStateFlow<List<ProjectCategory>>(emptyList())
    val allCategories: StateFlow<List<ProjectCategory>> = _allCategories.asStateFlow()
    fun setAllCategories(categories: List<ProjectCategory>) {
        _allCategories.value = categories
    }

    private val _selectedCategories = MutableStateFlow<List<ProjectCategory>>(emptyList())
    val selectedCategories: StateFlow<List<ProjectCategory>> = _selectedCategories.asStateFlow()
    fun setSelectedCategories(list: List<ProjectCategory>) {
        // Stores a copy, so later changes to the caller's list do not reach the flow.
        _selectedCategories.value = list.toList()
    }
    fun addSelectedPhoto(photo: ProjectPhoto) {
        _selectedProject.update {
            it.copy(photos = it.photos + photo)
        }
    }

    fun removeSelectedCategory(category: ProjectCategory?) {
        // Builds a new list instead of changing the current one in place, because StateFlow emits
        // only when the new value differs from the old. remove drops the first equal entry and
        // changes nothing for null or an absent category.
        val list = _selectedCategories.value.toMutableList().apply {
            this.remove(category)
        }
        _selectedCategories.value = list.toList()
    }

    fun clearSelectedCategories() {
        _selectedCategories.update {
            emptyList()
        }
    }

    private val _selectedProject = MutableStateFlow(ProjectPhotosData())
    val selectedProject: StateFlow<ProjectPhotosData> = _selectedProject.asStateFlow()
    fun clearSelectedProject() {
        // Resets every field, photos included, to ProjectPhotosData's defaults.
        _selectedProject.update { ProjectPhotosData() }
    }
    fun setSelectedProject(project: ProjectPhotosData) {
        _selectedProject.update { project }
    }
    /**
     * Copies the album, cost, year and category fields from project and keeps the current photos
     * and any field not listed.
     */
    fun updateSelectedProjectInfo(project: ProjectPhotosData) {
        _selectedProject.update {
            it.copy(
                albumId = project.albumId,
                coverAlbumPhotoId = project.coverAlbumPhotoId,
                albumName = project.albumName,
                albumDescription = project.albumDescription,
                minimumCost = project.minimumCost,
                maximumCost = project.maximumCost,
                year = project.year,
                categoryIds = project.categoryIds
            )
        }
    }

    /**
     * Only the year is taken from project; photos and every other field keep their current values.
     */
    fun setSelectedProjectYear(project: ProjectPhotosData) {
        _selectedProject.update {
            it.copy(year = project.year)
        }
    }
}
