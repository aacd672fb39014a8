package network.sync

import subjectapi.SubjectApi

/**
 * Exposes the SubjectApi as api and declares no other members.
 */
class SubjectRepository(val api: SubjectApi) {

}
