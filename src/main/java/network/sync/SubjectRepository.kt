package network.sync

import subjectroom.RoomSourceWrapper as SubjectApi

/**
 * Exposes the SubjectApi as api and declares no other members.
 */
class SubjectRepository(val api: SubjectApi) {

}
