package network.sync

import subjectroom.RoomSourceWrapper

/**
 * Exposes the RoomSourceWrapper as api and declares no other members.
 */
class SubjectRepository(val api: RoomSourceWrapper) {

}
