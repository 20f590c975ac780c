-- Sample data for the back-office server stand-in: branch "1", three business days.
INSERT INTO KULLANICI VALUES ('1', '1'), ('mudur', '2468');
INSERT INTO PERSONEL VALUES ('10', 'Ayşe Yılmaz', 'Garson'), ('11', 'Mehmet Kaya', 'Garson'), ('12', 'Zeynep Demir', 'Kasiyer');
INSERT INTO GUN VALUES (1, '1', DATE '2026-12-14'), (2, '1', DATE '2026-12-15'), (3, '1', DATE '2026-12-16');

INSERT INTO ADISYON(ID, GUN_ID, MASA, FIS_NO, PER_KOD, MUSTERI, BASLAMA, KAPANIS, KISI_SAYISI, SATIS_TURU, ORTAM, DURUM, INDIRIM, ADISYON_NOTU, BIRLESTIRME_NOTU) VALUES
 (101, 1, 'Masa 1', 'F-101', '10', NULL, TIMESTAMP '2026-12-14 12:05:00', TIMESTAMP '2026-12-14 13:00:00', 2, 'Restoran', 'Salon', 'K', 0, '', ''),
 (102, 1, 'Masa 4', 'F-102', '11', 'Deniz Ltd.', TIMESTAMP '2026-12-14 19:20:00', TIMESTAMP '2026-12-14 21:10:00', 4, 'Restoran', 'Bahçe', 'K', 20, 'Doğum günü', ''),
 (201, 2, 'Masa 2', 'F-201', '10', NULL, TIMESTAMP '2026-12-15 12:30:00', TIMESTAMP '2026-12-15 13:15:00', 3, 'Restoran', 'Salon', 'K', 0, '', 'Masa 3 ile birleşti'),
 (202, 2, 'Paket 1', 'F-202', '12', NULL, TIMESTAMP '2026-12-15 18:45:00', TIMESTAMP '2026-12-15 19:00:00', 1, 'Paket', 'Paket', 'S', 0, 'İptal', ''),
 (301, 3, 'Masa 1', 'F-301', '11', NULL, TIMESTAMP '2026-12-16 13:10:00', TIMESTAMP '2026-12-16 14:00:00', 2, 'Restoran', 'Salon', 'K', 10, '', ''),
 (302, 3, 'Masa 5', 'F-302', '10', 'Deniz Ltd.', TIMESTAMP '2026-12-16 20:00:00', NULL, 3, 'Restoran', 'Salon', 'A', 0, 'Tatlı sonra', '');

INSERT INTO SATIR(DETID, ADISYON_ID, URUN, KATEGORI, ADET, BIRIM, BIRIM_ADET, FIYAT, EKLI_TUTAR, IKRAM, SILINDI, SIP_NO, EKMI, SATIR_ACIKLAMA) VALUES
 (1, 101, 'Mercimek Çorbası', 'Çorbalar', 2, 'AD', 1, 90, 0, FALSE, FALSE, 0, '4', ''),
 (2, 101, 'Ayran', 'İçecekler', 2, 'AD', 1, 35, 0, FALSE, FALSE, 0, '4', ''),
 (3, 102, 'Izgara Köfte', 'Ana Yemekler', 4, 'PR', 1, 280, 0, FALSE, FALSE, 1, '4', 'Az pişmiş'),
 (4, 102, 'Ekstra Sos', 'Ana Yemekler', 1, 'AD', 1, 0, 15, FALSE, FALSE, 1, '2', ''),
 (5, 102, 'Künefe', 'Tatlılar', 1, 'PR', 1, 150, 0, TRUE, FALSE, 0, '4', 'Doğum günü ikramı'),
 (6, 201, 'Izgara Köfte', 'Ana Yemekler', 3, 'PR', 1, 280, 0, FALSE, FALSE, 0, '4', ''),
 (7, 201, 'Su', 'İçecekler', 1, 'PK', 6, 60, 0, FALSE, FALSE, 0, '4', ''),
 (8, 201, 'Ayran', 'İçecekler', 1, 'AD', 1, 35, 0, FALSE, TRUE, 0, '4', 'Yanlış sipariş'),
 (9, 202, 'Lahmacun', 'Ana Yemekler', 2, 'AD', 1, 120, 0, FALSE, FALSE, 0, '4', ''),
 (10, 301, 'Mercimek Çorbası', 'Çorbalar', 2, 'AD', 1, 90, 0, FALSE, FALSE, 0, '4', ''),
 (11, 301, 'Lahmacun', 'Ana Yemekler', 3, 'AD', 1, 120, 0, FALSE, FALSE, 0, '4', ''),
 (12, 302, 'Izgara Köfte', 'Ana Yemekler', 2, 'PR', 1, 280, 0, FALSE, FALSE, 0, '4', ''),
 (13, 302, 'Çay', 'İçecekler', 3, 'AD', 1, 20, 0, TRUE, FALSE, 0, '4', '');

INSERT INTO ODEME VALUES (101, 'Nakit', 250), (102, 'Kredi Kartı', 1115), (201, 'Nakit', 500), (201, 'Kredi Kartı', 400),
 (301, 'Kredi Kartı', 530);

INSERT INTO CARI VALUES ('M1', 'M', 'Deniz Ltd.', 1250.50), ('M2', 'M', 'Ali Veli', -300), ('C1', 'C', 'Toptan Gıda', -4200),
 ('C2', 'C', 'Manav Hasan', 180), ('P1', 'P', 'Ayşe Yılmaz', 500), ('P2', 'P', 'Mehmet Kaya', 0);

INSERT INTO STOK VALUES ('Kıyma', 12, 450), ('Un', 40, 28.5), ('Ayran', 96, 12);
