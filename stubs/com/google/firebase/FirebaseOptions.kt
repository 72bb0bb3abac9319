// Stand-in replacement of the Firebase SDK for this project: the settings a FirebaseApp is created with.
package com.google.firebase

class FirebaseOptions private constructor(val applicationId: String, val projectId: String?) {

    class Builder {
        private var applicationId = "inosclock"
        private var projectId: String? = null

        fun setApplicationId(applicationId: String): Builder = apply { this.applicationId = applicationId }

        fun setProjectId(projectId: String?): Builder = apply { this.projectId = projectId }

        fun build(): FirebaseOptions = FirebaseOptions(applicationId, projectId)
    }
}
